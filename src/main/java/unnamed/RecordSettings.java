/*
 * Keeps one integer launch count in an RMS record store, opening and closing the store in each
 * call so no handle stays open between calls. The constructor adds a zero record when the store is
 * empty. saveSetting writes the int with DataOutputStream and either overwrites the last record or
 * adds one. loadSetting reads the records into the static openCount, which ExitScreen reads
 * afterwards. Errors are printed and swallowed, so openCount keeps its previous value.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class RecordSettings {

    private RecordStore store;
    /**
     * Shared with ExitScreen; holds the count from the last successful load.
     */
    protected static int openCount=0;

    public RecordSettings(ExitScreen scanvas){
        try{           
            store = RecordStore.openRecordStore("rateitRMS338",true);
            if (!hasRecords()){
                saveSetting(0);
            }
            store.closeRecordStore();
        }catch (Exception e){
            return;
        }
    }

    private boolean hasRecords() {
        try {
            return (store.getNumRecords() > 0);
        } catch (RecordStoreException e) {
            System.out.println(e);
            e.printStackTrace();
        }
        // On an error this reports an empty store, so the constructor then writes a zero record.
        return false;
    }

    public final void saveSetting(int count){
        try{        
            store = RecordStore.openRecordStore("rateitRMS338",true);
            ByteArrayOutputStream bOutputStream = new ByteArrayOutputStream();
            DataOutputStream oos = new DataOutputStream(bOutputStream);
            oos.writeInt(count);
            oos.flush();
            byte[] bData = bOutputStream.toByteArray();
            // The enumeration's last returned id is the record overwritten, so with one record
            // that single record is replaced and no new one is added.
            if (store.getNumRecords() >= 1){
                int lastID = 1;
                for(RecordEnumeration enumRecords=store.enumerateRecords(null,null,true);enumRecords.hasNextElement();)
                    {lastID = enumRecords.nextRecordId();}
                store.setRecord(lastID,bData,0,bData.length);
            }else{
                store.addRecord(bData, 0, bData.length);
            }
            bOutputStream.reset();
            bOutputStream.close();
            oos.close();
            store.closeRecordStore();
        }catch (Exception e){
            System.out.println("Problen in Write Setting DB="+e);
            return;
        }
    }

    public final void loadSetting(){
        try{
            store = RecordStore.openRecordStore("rateitRMS338",true);
            byte[] data = new byte[1500];
            ByteArrayInputStream bInputStream = new ByteArrayInputStream(data);
            DataInputStream ins = new DataInputStream(bInputStream);
            // Record ids are taken as 1 to n. Each record is read into the same buffer, and reset
            // rewinds the stream, so openCount ends with the value from the highest id.
            for(int i=1;i<=store.getNumRecords();i++){
                store.getRecord(i, data, 0);
                openCount = ins.readInt();
                bInputStream.reset();
            }
            bInputStream.close();
            ins.close();
            store.closeRecordStore();
        }catch (Exception e){
            System.out.println("Problen in Read Setting DB="+e);
            return;
        }
    }

}

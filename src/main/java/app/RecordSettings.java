/*
 * Keeps a flag array and a last-played level in one record of a record store, and reads the flags
 * back into the static settings array. saveSettings writes a true marker boolean, an int, and then
 * one boolean per array element. loadSettings reads that layout from each record in turn, so the
 * last record read wins. Each method opens and closes the store itself; the constructor only opens
 * it, creating it if absent, and closes it.
 */
package app;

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
     * Shared flags; loadSettings reads all 60, so a stored record must hold at least 60 booleans
     * after its 5-byte header.
     */
    public static boolean[] settings = new boolean[60];

    public RecordSettings(MainMenuCanvas mainCanvas) {
        try {
            store = RecordStore.openRecordStore("vmsV00012338", true);
        } catch (Exception e) {
        }
        try {
            hasRecords();
            store.closeRecordStore();
        } catch (Exception e) {
        }
    }

    private boolean hasRecords() {
        try {

            if (store.getNumRecords() <= 0) {
                return false;
            } else {

                return true;
            }
        } catch (RecordStoreException e) {
            System.out.println("" + e);
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Overwrites the record with the last id that the enumeration returns, or adds the first
     * record if the store is empty. A record is 1 + 4 + n bytes, for example 65 bytes for 60
     * flags.
     */
    public final void saveSettings(boolean level, int lastplayedlevel, boolean[] settings) {
        try {
            store = RecordStore.openRecordStore("vmsV00012338", true);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            dos.writeBoolean(true);
            dos.writeInt(lastplayedlevel);
            for (int i = 0; i < settings.length; i++) {
                dos.writeBoolean(settings[i]);
            }

            dos.flush();

            byte[] input = baos.toByteArray();

            if (store.getNumRecords() >= 1) {
                int id = 1;
                RecordEnumeration re = store.enumerateRecords(null, null, true);
                while (re.hasNextElement()) {
                    id = re.nextRecordId();
                }
                store.setRecord(id, input, 0, input.length);
            } else {
                store.addRecord(input, 0, input.length);
            }

            baos.reset();
            baos.close();
            dos.close();
            store.closeRecordStore();
        } catch (Exception exp) {

            System.out.println("Problen in Write Setting DB=" + exp);

        }

    }

    public final void loadSettings() {
        try {
            store = RecordStore.openRecordStore("vmsV00012338", true);

            // Both streams wrap this buffer, so each getRecord refills what dis reads, and
            // bais.reset rewinds to position 0 for the next record.
            byte[] byteBlob = new byte[1500];
            ByteArrayInputStream
                    bais = new ByteArrayInputStream(byteBlob);
            DataInputStream
                    dis = new DataInputStream(bais);

            for (int i = 1; i <= store.getNumRecords(); i++) {
                store.getRecord(i, byteBlob, 0);
                boolean level = dis.readBoolean();
                int lastplayedlevel = dis.readInt();
                for (int j = 0; j < settings.length; j++) {
                    settings[j] = dis.readBoolean();
                }
                bais.reset();
            }
            bais.close();
            dis.close();
            store.closeRecordStore();
        } catch (Exception exp) {
            // On failure, settings keep whatever values were read before the exception.
            System.out.println("Problen in Read Setting DB=" + exp);

        }

    }
}

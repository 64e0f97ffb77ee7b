/*
 * Keeps a table of up to 10 name and score pairs in an RMS record store, each record written as
 * writeUTF(name) followed by writeInt(score). The constructor fills an empty store with 10
 * placeholder records, named "*****1" to "*****10" with a score of 0. saveScore opens the store
 * for each call and closes it again. loadScores copies all records into the static names and
 * scores arrays, which ScoreCanvas reads for its local view.
 */
package app;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class ScoreStore
{
	/**
	 * Parallel arrays filled by loadScores and sorted by descending score, so names[i] belongs to
	 * scores[i]. Both are null until loadScores first succeeds.
	 */
	public static int[] scores;
	public static String[] names;	
	private RecordStore store;
	/** The score of the record that findLowestRecord last returned. */
	private int lowestScore;
	
	public ScoreStore(MainMenuCanvas menu) {
		try {
			store = RecordStore.openRecordStore("pkpvs001338",
					true);
		} catch (Exception e) {
		}

		// Seeding here means the store already holds 10 records, so later saves replace the lowest
		// entry instead of adding new ones.
		ensureRecords();
		try {
			store.closeRecordStore();
		} catch (Exception e) {
		}
	}
	
	private void ensureRecords() {

		if (hasRecords() == false) {
			for (int i = 1; i <= 10; i++) {
				saveScore("*****" + i, 0);
			}

		} else {
			return;
		}

	}

	/**
	 * Any RecordStoreException is reported as having no records, which makes ensureRecords try to
	 * seed the store.
	 */
	private boolean hasRecords() {
		try {
			if (store.getNumRecords() <= 0) {
				return false;
			} else {
				return true;
			}
		} catch (RecordStoreException ex) {
			System.out.println(ex);
			ex.printStackTrace();
		}
		return false;
	}
		
	public final void saveScore(String user,int score)
	{
		try
		{
			store = RecordStore.openRecordStore("pkpvs001338",true);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			
			dos.writeUTF(user);
			dos.writeInt(score);
			dos.flush();
			byte[] data = baos.toByteArray();
			// Below 10 records a new one is appended; after that the lowest-scoring record is
			// overwritten, but only by a higher score.
			if(store.getNumRecords()<10)
			store.addRecord(data, 0, data.length);
			else {
			// findLowestRecord also sets lowestScore as a side effect, and the comparison on the
			// next line depends on it. A score equal to the lowest is dropped; for example,
			// against a placeholder score of 0, a new 0 is not saved but a new 5 replaces it.
			int lowestId = findLowestRecord();
			if(score > lowestScore)
			store.setRecord(lowestId, data, 0, data.length);
			}
			
			baos.reset();
			baos.close();
			dos.close();
			store.closeRecordStore();
		}
		catch(Exception e)
		{
			System.out.println("Problen in Write Score DB=" + e);
		}
	}
	
	/**
	 * Scans every record and returns the id of the smallest score. Because the test uses <=, ties
	 * go to the last matching record in enumeration order. If an exception occurs, it returns 0
	 * and leaves lowestScore unchanged.
	 */
	private int findLowestRecord()
	{	
		int lowestId = 0;
		int recordScore = 147483647;
		try
		{
			store= RecordStore.openRecordStore("pkpvs001338",true);
			RecordEnumeration re = store.enumerateRecords(null, null,true);
			while(re.hasNextElement())
					{
						int recordId = re.nextRecordId();
						ByteArrayInputStream bais = new ByteArrayInputStream(store.getRecord(recordId));
						DataInputStream dis = new DataInputStream(bais);
						String userName = dis.readUTF();
						int score = dis.readInt();
						System.out.println("UserName = " + userName);
						if(score<=recordScore)
						{
							recordScore = score;
							lowestId = recordId; 
						}
					}
			re.destroy();
			lowestScore = recordScore;
			
		}
		catch(Exception e)
		{
			System.out.println("line no 272" + e);
			e.printStackTrace();
		}
		return lowestId;
	}
	
	public final void loadScores()
	{
		try
		{
			store = RecordStore.openRecordStore("pkpvs001338",true);
			// One 100-byte buffer is reused for every record. bais.reset() moves the stream back
			// to offset 0, so each record is read from the start, and any record longer than 100
			// bytes makes getRecord throw. Records are fetched by ids 1 to getNumRecords().
			byte[] buffer = new byte[100];
			ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
			DataInputStream dis = new DataInputStream(bais);
			scores = new int[store.getNumRecords()];
			names = new String[store.getNumRecords()];
			for(int i=1;i<=store.getNumRecords();i++)
			{
				store.getRecord(i, buffer, 0);
				names[i-1] = dis.readUTF();
				scores[i-1] = dis.readInt();
				bais.reset();
			}
			int temp=0;
			String temp1;
			// sort descending by score
			for(int i=0;i<9;i++)
				{
				for(int j=i+1;j<10;j++)
				{
					if(scores[i]< scores[j])
					{
						temp = scores[i];
						temp1 = names[i];
						scores[i] = scores[j];
						names[i] = names[j];
						scores[j] = temp;
						names[j] = temp1;
						
						
					}
				}
			}
			bais.close();
			dis.close();
			store.closeRecordStore();
		}
		catch(Exception e)
		{
			System.out.println("Problen in Read Score DB=" + e);
		}
		
	}

}

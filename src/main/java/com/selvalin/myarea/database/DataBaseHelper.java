/*
 * Wraps an SQLite database that ships as a prebuilt asset file. createDataBase copies that asset
 * into the app's database folder when no file is there yet, and the query methods then read and
 * update its contacts, area, center and main tables. onCreate and onUpgrade build a separate
 * notification table that holds saved messages with their images. The sync methods turn rows
 * flagged 1 into JSON strings and upsert incoming lists by id, checking each id with isIdExists
 * first. The list and lookup methods close their cursors before returning, while Getdata hands its
 * open cursor to the caller.
 */
package com.selvalin.myarea.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.selvalin.myarea.content.YouTubeContent;
import com.selvalin.myarea.module.Center;
import com.selvalin.myarea.module.Contacts;
import com.selvalin.myarea.module.Main;
import com.selvalin.myarea.module.Myarea;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataBaseHelper extends SQLiteOpenHelper {

	/**
	 * Name and columns of the notification table, shared by SaveMessage, Getdata, getImgNotify and
	 * DeleteMessage.
	 */
	public static  final String TABLE_NAME = "notification";

	public static final String COL_NAME = "pName";
	public static final String COL_DATE="pDate";
	public static final String COL_IMG="pImg";
	public static final String COL_LINK="pLink";


	//Variables
	private static final String STRING_CREATE = "CREATE TABLE " +TABLE_NAME+
			" (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
			+COL_NAME + " TEXT, "
			+COL_LINK + " TEXT, "
			+COL_DATE+ " DATE, "
			+COL_IMG+ " BLOB);";

	 //The Android's default system path of your application database.
    private static String DB_PATH = "/data/data/com.selvalin.myarea/databases/";
 
    /**
     * DB_NAME is both the asset file name that copyDataBase reads and the database file name the
     * helper opens, so the two must match.
     */
    private static String DB_NAME = "myarea";

    /**
     * Set only by openDataBase; close releases it along with the helper's own connection.
     */
    private SQLiteDatabase myDataBase; 
 
    private final Context myContext;

    /**
     * Raising this above the installed version makes SQLiteOpenHelper run onUpgrade the next time
     * the database is opened.
     */
    private static final int DATABASE_VERSION = 2;
    /**
     * Constructor
     * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
     * @param context
     */
    public DataBaseHelper(Context context) {
        super(context, DB_NAME, null, DATABASE_VERSION);
        this.myContext = context;
        // Replaces the hard-coded default with this context's real database folder, so
        // checkDataBase and copyDataBase look where SQLiteOpenHelper keeps its file; DB_PATH is
        // static, so every instance shares the value.
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
    }	
 
  /**
     * Creates a empty database on the system and rewrites it with your own database.
     * */
    public final void createDataBase() throws IOException{		 
    	// Presence is judged by the file alone, so a failed copy removes the file and is tried
    	// again on the next start.
    	boolean dbExist = checkDataBase();
		if(dbExist){
			Log.e("daulatMsg", "do nothing here");
		}else{
			Log.e("daulatMsg", "copy here here");
			// Opening and closing once makes SQLiteOpenHelper create the databases folder and an
			// empty file, so the FileOutputStream in copyDataBase has a directory to write into;
			// the copy then overwrites that file.
			this.getReadableDatabase().close(); 

			try { 
				copyDataBase(); 
			} catch (IOException e) {
				myContext.deleteDatabase(DB_NAME);
				// The IOException is wrapped in an Error, so callers that catch only IOException
				// or Exception will not catch it.
				throw new Error("Error copying database", e);
			} 
		}
    }
    
    /**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase(){
    	File dbFile = new File(DB_PATH + DB_NAME);
		// Only the file's existence is tested, not its contents or version.
		return dbFile.exists();
    }
 
    /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     * This is done by transferring bytestream.
     * @throws IOException 
     * */
    private void copyDataBase() throws IOException{ 
    	InputStream myInput = myContext.getAssets().open(DB_NAME);
    	String outFileName = DB_PATH + DB_NAME; 
    	OutputStream myOutput = new FileOutputStream(outFileName); 
    	 
    	// Copies in 10000-byte chunks; read returns -1 at the end of the asset, which ends the
    	// loop.
    	byte[] buffer = new byte[10000]; 
    	int length; 
    	while ((length = myInput.read(buffer))>0){ 
    		myOutput.write(buffer, 0, length); 
    	} 
    	 
    	// Flushing and closing push the last chunk into the file before anything opens it.
    	myOutput.flush(); 
    	myOutput.close(); 
    	myInput.close();
    }
 
    public final void openDataBase() throws Exception{ 
          String myPath = DB_PATH + DB_NAME; 
          // NO_LOCALIZED_COLLATORS skips the locale setup step, which would otherwise need an
          // android_metadata table in the copied file.
          myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    }


    @Override
	public final synchronized void close() { 
    	    // myDataBase stays null unless openDataBase ran, hence the check; super.close then
    	    // closes the helper's cached connection.
    	    if(myDataBase != null) 
    		    myDataBase.close(); 
    	    super.close(); 
	}
	
	@Override
    public void onCreate(SQLiteDatabase db) {
    	 

    	// Only the notification table is created here; Contacts, myarea, main and center are not
    	// created by this helper.
    	db.execSQL(STRING_CREATE);
    }

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Every upgrade drops and rebuilds the notification table, so saved messages are lost on
		// each version change.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(db);

        // Only an upgrade from version 1 also empties main: 1 to 2 clears it, while a later 2 to 3
        // would leave it alone.
        if(oldVersion == 1)
        {
            db.execSQL("delete from main");
        }
	}

	public ArrayList<Contacts> getContactsArrayList(String q, String table){
		ArrayList<Contacts> contactsArrayList = new ArrayList<Contacts>();

		SQLiteDatabase db=this.getWritableDatabase();
		// q is appended right after the table name, so it must be empty or begin with a space;
		// e.g. table "Contacts" and q " where flag=1" give SELECT * FROM Contacts where flag=1
		// order by groupcontact ASC.
		String select_quory="SELECT * FROM "+table + q+" order by groupcontact ASC";
		Cursor cursor=db.rawQuery(select_quory,null);
		if (cursor.moveToFirst()) {
			do {
				Contacts contact =new Contacts();
				// Columns are read by position (0 id, 1 group, 2 name, 3 contact, 4 priority, 5
				// like), so the table's column order must match this mapping.
				contact.id = cursor.getInt(0);
				contact.name = cursor.getString(2);
				contact.group = cursor.getString(1);
				contact.contact = cursor.getString(3);
				contact.prority=cursor.getInt(4);
				contact.like=cursor.getInt(5);
				contactsArrayList.add(contact);
			} while (cursor.moveToNext());
		}cursor.close();
		return contactsArrayList;
	}
	public ArrayList<Myarea> getAreaArrayList(String q, String table){
		ArrayList<Myarea> contactsArrayList = new ArrayList<Myarea>();
		SQLiteDatabase db=this.getWritableDatabase();
		// Same shape as getContactsArrayList but ordered by priority; q again needs a leading
		// space or must be empty.
		String select_quory="SELECT * FROM "+table + q+" order by priority ASC";
		Cursor cursor=db.rawQuery(select_quory,null);
		if (cursor.moveToFirst()) {
			do {
				Myarea contact =new Myarea();
				contact.id = cursor.getInt(0);
				contact.name = cursor.getString(2);
				contact.group = cursor.getString(1);
				contact.link = cursor.getString(3);
				contact.priority=cursor.getInt(4);
				contact.like=cursor.getInt(5);
				contactsArrayList.add(contact);
			} while (cursor.moveToNext());
		}cursor.close();
		return contactsArrayList;
	}

	public ArrayList<String> getContactsGrpArrayList(String col, String tab, String sortby){
		ArrayList<String> contactsgrpArrayList = new ArrayList<String>();
		SQLiteDatabase db=this.getWritableDatabase();
		// col, tab and sortby are placed into the SQL text, so they must be valid column and table
		// names; sorting on lower() makes the order ignore letter case.
		String select_quory="SELECT DISTINCT("+col+") FROM  "+tab+" order by lower("+sortby+") ASC";
		Cursor cursor=db.rawQuery(select_quory,null);
		// The list always starts with a "Select" placeholder, so an empty table yields a one-item
		// list and real values begin at index 1.
		contactsgrpArrayList.add("Select");
		if (cursor.moveToFirst()) {
			do {
				String group = cursor.getString(0);
				contactsgrpArrayList.add(group);
			} while (cursor.moveToNext());
		}cursor.close();
		return contactsgrpArrayList;
	}
	public ArrayList<Center> getCenterArrayList(String district){
		ArrayList<Center> centersArrayList = new ArrayList<Center>();
		SQLiteDatabase db=this.getWritableDatabase();
		String select_quory="SELECT * FROM center where district like ? order by area ASC";
		// The district is wrapped in % wildcards and bound as an argument, so any district
		// containing the text matches; an empty string matches every row.
		Cursor cursor=db.rawQuery(select_quory,new String[]{"%"+district+"%"});
		if (cursor.moveToFirst()) {
			do {
				Center center =new Center();
				center.id = cursor.getInt(0);
				// Only id, area (column 3) and center (column 4) are filled; other Center fields
				// keep their defaults.
				center.area=cursor.getString(3);
				center.center = cursor.getString(4);
				centersArrayList.add(center);
			} while (cursor.moveToNext());
		}cursor.close();
		return centersArrayList;
	}
	public ArrayList<String> getStateArrayList(String preferencecenter){
		ArrayList<String> centersArrayList = new ArrayList<String>();
		SQLiteDatabase db=this.getWritableDatabase();

		// Returns every distinct state in order, with no "Select" placeholder, unlike
		// getDistrictArrayList.
		String select_quory="SELECT DISTINCT state FROM center order by state ASC";
		Cursor cursor=db.rawQuery(select_quory,null);
		if (cursor.moveToFirst()) {
			do {
				String state=cursor.getString(0);
				centersArrayList.add(state);
			} while (cursor.moveToNext());
		}cursor.close();
		return centersArrayList;
	}
	public ArrayList<String> getDistrictArrayList(String state){
		ArrayList<String> centersArrayList = new ArrayList<String>();
		SQLiteDatabase db=this.getWritableDatabase();
		String select_quory="SELECT DISTINCT district FROM center where state like ? order by district ASC";
		Cursor cursor=db.rawQuery(select_quory,new String[]{"%"+state+"%"});
		// Placeholder goes first, so index 0 is never a real district.
		centersArrayList.add("Select");
		if (cursor.moveToFirst()) {
			do {
				String district=cursor.getString(0);
				centersArrayList.add(district);
			} while (cursor.moveToNext());
		}cursor.close();
		return centersArrayList;
	}

  public String getMainArrayList(String codename,String category){
	  String   link="";
	  SQLiteDatabase db=this.getWritableDatabase();
	  String select_quory="SELECT * FROM "+"main"+" WHERE code like ? AND category like ? order by priority ASC";
	  // Both filters are substring matches; the loop keeps overwriting link, so the result is
	  // column 5 of the last row, the one with the highest priority value, or "" when nothing
	  // matches. E.g. priorities 1, 2, 3 return the link of the priority 3 row.
	  Cursor cursor=db.rawQuery(select_quory,new String[]{"%"+codename+"%","%"+category+"%"});

	  if (cursor.moveToFirst()) {
		  do {
			  link=cursor.getString(5);
		  } while (cursor.moveToNext());
	  }cursor.close();
	  return link;
  }
	
	 public ArrayList<String> getLinkArrayArrayList(String category){
	    	ArrayList<String> linksArrayList = new ArrayList<String>();
	    	SQLiteDatabase db=this.getWritableDatabase();
	    	// Unordered substring match on category; column 5 of each row is collected in whatever
	    	// order SQLite yields.
	    	String select_quory="SELECT * FROM "+"main"+" WHERE category like ?";
	    	Cursor cursor=db.rawQuery(select_quory,new String[]{"%"+category+"%"});
	    	
	    	if (cursor.moveToFirst()) {
	    		do {
	    			String link=cursor.getString(5);
	    			linksArrayList.add(link);
				} while (cursor.moveToNext());
	    	}cursor.close();
	    	return linksArrayList;
	    }
	
	public ArrayList<Main> getMainArrayArrayList(String category,String suffix,int fix){
		ArrayList<Main> linksArrayList = new ArrayList<Main>();
		SQLiteDatabase db=this.getWritableDatabase();
		// fix is placed in the text as a number and suffix is appended as is, so suffix must be
		// empty or begin with a space, e.g. " order by priority ASC"; only category is bound.
		String select_quory="SELECT * FROM "+"main"+" WHERE category like ? AND fix="+fix+suffix;
		Cursor cursor=db.rawQuery(select_quory,new String[]{"%"+category+"%"});
		
		if (cursor.moveToFirst()) {
			do {
				Main contact =new Main();
				contact.id = cursor.getInt(0);
				// Column mapping for main here: 0 id, 2 category, 4 name, 5 link.
				contact.name = cursor.getString(4);
				contact.link = cursor.getString(5);
				contact.category=cursor.getString(2);
				linksArrayList.add(contact);

			} while (cursor.moveToNext());
		}cursor.close();
		return linksArrayList;
	}
    public  ArrayList<YouTubeContent.YouTubeVideo>getVedioArrayList(String cond){
		ArrayList<YouTubeContent.YouTubeVideo> vedioArrayList = new ArrayList<YouTubeContent.YouTubeVideo>();
		SQLiteDatabase db=this.getWritableDatabase();
		// Keeps rows whose code contains Video; cond sits between that filter and the ORDER BY, so
		// it must be empty or begin with a space and AND, e.g. " AND flag=1".
		String select_quory="SELECT  * FROM "+"main"+" WHERE code like '%Video%' "+cond+" order by priority ASC";
		 Cursor cursor=db.rawQuery(select_quory,null);
		  
		  if (cursor.moveToFirst()) {
			  do {
				  YouTubeContent.YouTubeVideo youTubeVideo=new YouTubeContent.YouTubeVideo();
				  // The video's id field carries the link column, while o_id keeps the row key
				  // that likeVedio needs to update the same row.
				  youTubeVideo.id=cursor.getString(5);
				  youTubeVideo.title=cursor.getString(4);
				  youTubeVideo.like=cursor.getInt(7);
				  youTubeVideo.o_id=cursor.getInt(0);
				  vedioArrayList.add(youTubeVideo);
			  } while (cursor.moveToNext());
		  }cursor.close();
		  return vedioArrayList;
	  }
	
	public void likeContact(int id,int like)
	{
		SQLiteDatabase db=this.getWritableDatabase();
		ContentValues values = new ContentValues();
		// Updates only the like column of the Contacts row whose id matches; an unknown id changes
		// no rows.
		values.put("like",like);
		db.update("Contacts",values, "id="+id, null);
	}
	public void likeArea(int id,int like)
	{
		SQLiteDatabase db=this.getWritableDatabase();
		ContentValues values = new ContentValues();
		// The myarea table names this column likea, not like.
		values.put("likea",like);
		db.update("myarea",values, "id="+id, null);
	}
	
	public void likeVedio(int o_id,int flag)
	{	
		SQLiteDatabase db=this.getWritableDatabase();
		ContentValues values = new ContentValues();
		// The like state of a video is kept in main's flag column, keyed by the o_id from
		// getVedioArrayList; getSyncDataForMyMain later selects rows where flag=1.
		values.put("flag",flag);
		db.update("main",values, "id="+o_id, null);
  	}
	
	
	
	//**************************Notification Bar*************************/
	public void  SaveMessage(String message,String date,byte[] img,String link)
	{	
		// Inserts one notification row; the handle is closed right after, so the helper reopens
		// the database on its next call.
		SQLiteDatabase db= getReadableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(COL_NAME, message);
		cv.put(COL_DATE,date);
		cv.put(COL_LINK,link);
		cv.put(COL_IMG,img);


		db.insert(TABLE_NAME, null, cv);
		db.close();
	}

	public Cursor Getdata()
	{
		SQLiteDatabase db = getReadableDatabase();

		String[] columns = { "_id",COL_NAME,COL_DATE,COL_IMG,COL_LINK};

		// Newest first by pDate; the caller owns the returned cursor and must close it, and the
		// _id column lets it feed a CursorAdapter.
		Cursor cur = db.query(TABLE_NAME, columns, null, null, null, null, COL_DATE +" DESC ");
  		return cur;
	}
	public byte[] getImgNotify(int id)
	{
		SQLiteDatabase db=this.getWritableDatabase();
		String query="select pImg from notification where "+"_id="+id;
		Cursor cursor=db.rawQuery(query,null);
		// _id is the primary key, so at most one row matches; null means no such notification.
		if(cursor.moveToNext())
		{
			byte[] iconBlob  = cursor.getBlob(0);
			cursor.close();
			return iconBlob;
			
		}
		else {
			cursor.close();
			return null;
		}
	}
	public void DeleteMessage(String id)
	{
		Log.d(" ID IN DATABASE ", " ID-> "+id);
		SQLiteDatabase db=getWritableDatabase();
		// The id string is bound as an argument, so it needs no quoting.
		db.delete(TABLE_NAME,"_id=?", new String[]{String.valueOf(id)});
		db.close();
	 
	}


	//***********************Sync custom data********************/

	public String getSyncDataForContacts() {
		// Builds a JSON array with one object per Contacts row where flag=1, keyed by the cursor's
		// own column names; returns null rather than "[]" when no row is flagged.
		JSONArray syncList = new JSONArray();
		SQLiteDatabase db = this.getWritableDatabase();
		String query = "select * from Contacts where flag=1";
		Cursor cursor = db.rawQuery(query, null);
		JSONObject ja=null;
		if(cursor.moveToFirst())
		{
			do
			{
				try {
					ja= new JSONObject();
					ja.put(cursor.getColumnName(0),cursor.getInt(0));
					ja.put(cursor.getColumnName(1),cursor.getString(1));
					ja.put(cursor.getColumnName(2),cursor.getString(2));
					ja.put(cursor.getColumnName(3),cursor.getString(3));
					ja.put(cursor.getColumnName(4),cursor.getInt(4));
					ja.put(cursor.getColumnName(5),cursor.getInt(5));

					// Each object is stored at the cursor's row index; if a put throws, that slot
					// is left empty and becomes null when a later row is placed past it.
					syncList.put(cursor.getPosition(),ja);



				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			while(cursor.moveToNext());
		}
		cursor.close();
		if(syncList.length()>0) {

			Log.d(" Data base  ", " JSON " + syncList.toString());
			return  syncList.toString();
		}
		else
			return  null;

	}
	public String getSyncDataForMyArea() {
		// Same export as for Contacts but over myarea rows with flag=1, reading the same six
		// column positions and types.
		JSONArray syncList = new JSONArray();
		SQLiteDatabase db = this.getWritableDatabase();
		String query = "select * from myarea where flag=1";
		Cursor cursor = db.rawQuery(query, null);
		JSONObject ja=null;
		if(cursor.moveToFirst())
		{
			do
			{
				try {
					ja= new JSONObject();
					ja.put(cursor.getColumnName(0),cursor.getInt(0));
					ja.put(cursor.getColumnName(1),cursor.getString(1));
					ja.put(cursor.getColumnName(2),cursor.getString(2));
					ja.put(cursor.getColumnName(3),cursor.getString(3));
					ja.put(cursor.getColumnName(4),cursor.getInt(4));
					ja.put(cursor.getColumnName(5),cursor.getInt(5));

					syncList.put(cursor.getPosition(),ja);



				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			while(cursor.moveToNext());
		}
		cursor.close();
		if(syncList.length()>0) {

			Log.d(" Data base  ", " JSON " + syncList.toString());
			return  syncList.toString();
		}
		else
			return  null;

	}
	public String getSyncDataForMyMain() {
		// main export reads seven columns: 0, 3 and 6 as integers, 1, 2, 4 and 5 as text.
		JSONArray syncList = new JSONArray();
		SQLiteDatabase db = this.getWritableDatabase();
		String query = "select * from main where flag=1";
		Cursor cursor = db.rawQuery(query, null);
		JSONObject ja=null;
		if(cursor.moveToFirst())
		{
			do
			{
				try {
					ja= new JSONObject();
					ja.put(cursor.getColumnName(0),cursor.getInt(0));
					ja.put(cursor.getColumnName(1),cursor.getString(1));
					ja.put(cursor.getColumnName(2),cursor.getString(2));
					ja.put(cursor.getColumnName(3),cursor.getInt(3));
					ja.put(cursor.getColumnName(4),cursor.getString(4));
					ja.put(cursor.getColumnName(5),cursor.getString(5));
					ja.put(cursor.getColumnName(6),cursor.getInt(6));

					syncList.put(cursor.getPosition(),ja);



				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			while(cursor.moveToNext());
		}
		cursor.close();
		if(syncList.length()>0) {

			Log.d(" Data base  ", " JSON " + syncList.toString());
			return  syncList.toString();
		}
		else
			return  null;

	}
	public void syncMain(ArrayList<Main> MainArrayList)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		// One ContentValues is reused for every row; all seven keys are overwritten on each pass,
		// so nothing carries over from the previous row.
		ContentValues values =new ContentValues();
		for(int i=0;i<MainArrayList.size();i++)
		{
			values.put("id",MainArrayList.get(i).getId());
			values.put("link",MainArrayList.get(i).getLink());
			values.put("category",MainArrayList.get(i).getCategory());
			values.put("name",MainArrayList.get(i).getName());
			values.put("fix",MainArrayList.get(i).getFix());
			values.put("code",MainArrayList.get(i).getCode());
			values.put("flag",MainArrayList.get(i).getFlag());
			System.out.print(" syncListSetting DB = " + MainArrayList.get(i).getId());
			// Upsert by id: an existing row is updated in place, otherwise a new row is inserted
			// with the same id; each item costs one isIdExists query plus one write.
			if(isIdExists("main",MainArrayList.get(i).getId()))
			{
				db.update("main",values,"id="+MainArrayList.get(i).getId(),null);
			}
			else
			{
				db.insert("main",null,values);

			}
		}
		// Closing here means the next helper call reopens the database.
		db.close();
	}
	public void syncContact(ArrayList<Contacts>contactsArrayList)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values =new ContentValues();
		for(int i=0;i<contactsArrayList.size();i++)
		{
			values.put("id",contactsArrayList.get(i).getId());
			// Field-to-column mapping for Contacts: group goes to groupcontact, contact to number,
			// prority to priority.
			values.put("groupcontact",contactsArrayList.get(i).getGroup());
			values.put("like",contactsArrayList.get(i).getLike());
			values.put("number",contactsArrayList.get(i).getContact());
			values.put("groupcontact",contactsArrayList.get(i).getGroup());
			values.put("priority",contactsArrayList.get(i).getPrority());
			values.put("name",contactsArrayList.get(i).getName());
			values.put("flag",contactsArrayList.get(i).getFlag());

			System.out.print(" syncListSetting DB = "+contactsArrayList.get(i).getId());
			if(isIdExists("Contacts",contactsArrayList.get(i).getId()))
			{

				db.update("Contacts",values,"id="+contactsArrayList.get(i).getId(),null);
			}
			else
			{
				db.insert("Contacts",null,values);

			}

		}
		db.close();
	}
	public void syncMyarea(ArrayList<Myarea>myareaArrayList)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values =new ContentValues();
		for(int i=0;i<myareaArrayList.size();i++)
		{
			values.put("id",myareaArrayList.get(i).getId());
			values.put("name",myareaArrayList.get(i).getName());
			// myarea stores the group in grouparea and the like count in likea.
			values.put("grouparea",myareaArrayList.get(i).getGroup());
			values.put("link",myareaArrayList.get(i).getLink());
			values.put("likea",myareaArrayList.get(i).getLike());
			values.put("flag",myareaArrayList.get(i).getFlag());

			System.out.print(" syncListSetting DB = "+myareaArrayList.get(i).getId());
			if(isIdExists("myarea",myareaArrayList.get(i).getId()))
			{

				db.update("myarea",values,"id="+myareaArrayList.get(i).getId(),null);
			}
			else
			{
				db.insert("myarea",null,values);

			}

		}
		db.close();
	}

	/**
	 * Removes all rows from myarea, Contacts, main and notification in that order but keeps the
	 * tables; the deletes run as separate statements, so a failure midway leaves only the earlier
	 * tables emptied.
	 */
	public void truncateTable() {
		SQLiteDatabase db = this.getWritableDatabase();
		String sqlDeleteContact = "DELETE FROM Contacts";
		String sqlDeleteArea="DELETE FROM myarea";
		String sqlDeleteMain="DELETE FROM main";

		String sqlnofication="DELETE FROM notification";
		db.execSQL(sqlDeleteArea);
		db.execSQL(sqlDeleteContact);
		db.execSQL(sqlDeleteMain);
		db.execSQL(sqlnofication);

	}

	public boolean isIdExists(String table,int Id)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		// True when at least one row has the given id; the table name goes into the SQL text, so
		// it must name a real table with an id column.
		String query="Select * from "+table+" where id = "+Id;
		Cursor cursor = db.rawQuery(query, null);
		if(cursor.moveToNext())
		{
			cursor.close();
			return true;

		}
		else
			cursor.close();
			return false;
	}

	public String getCenter(String center)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		String query="select area from center where center like ? order by area ASC";
		// Unlike getCenterArrayList, the value is bound without % wildcards, so LIKE compares the
		// whole string, ignoring ASCII letter case; the first row by area is returned, or null.
		Cursor cursor=db.rawQuery(query,new String[]{String.valueOf(center)});

		if(cursor.moveToNext())
		{
			String str=cursor.getString(0);
			cursor.close();
			return str;
		}
		else {
			cursor.close();
			return null;
		}

	}
	public String getDist(String center)
	{
		SQLiteDatabase db=this.getWritableDatabase();

		// Same lookup as getCenter but returns the district column; when several rows match, the
		// alphabetically first district wins.
		String query="select district from center where center  like ? order by district ASC";

		Cursor cursor=db.rawQuery(query,new String[]{String.valueOf(center)});

		if(cursor.moveToNext())
		{

			String str=cursor.getString(0);
			cursor.close();
			return str;


		}

		else {
			cursor.close();
			return null;
		}
	}
	public String getState(String center)
	{
		SQLiteDatabase db=this.getWritableDatabase();

		// Same pattern again for the state column; null when no center matches.
		String query="select state from center where center  like ? order by state ASC";

		Cursor cursor=db.rawQuery(query,new String[]{String.valueOf(center)});

		if(cursor.moveToNext())
		{

			String str=cursor.getString(0);
			cursor.close();
			return str;


		}

		else {
			cursor.close();
			return null;
		}
	}
 


}

/*
 * Background task that copies the "english.txt" asset into the given file through the home
 * activity's copyAssetToFile, so the copy runs off the main thread.
 */
package app.ui.actions;

import android.os.AsyncTask;

import com.ralbevio.keyboardforiphone13.activities.HomeActivity;

import java.io.File;

public class SaveEnglishTextTask extends AsyncTask<Void, Void, Void>{
	
	public final HomeActivity activity;
	public final File file;

	public SaveEnglishTextTask(HomeActivity homeActivity, File file){
		this.activity = homeActivity;	
		this.file = file;
	}

	public Void doInBackground(Void[] params) {
		activity.copyAssetToFile("english.txt", file);
		return null;
	}
}

/*
 * AsyncTask base whose doInBackground throws AbstractMethodError unless a subclass overrides it.
 */
package app.ui.actions;

import android.os.AsyncTask;

public class VoidAsyncTask extends AsyncTask<Void, Void, Void>{

	protected Void doInBackground(Void[] params) {
		throw new AbstractMethodError();
	}
}

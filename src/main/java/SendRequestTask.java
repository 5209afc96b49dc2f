/*
 * Background task that sends one HTTP GET to the first string given to execute() and reads the
 * response status code. It returns null on every path.
 */
import android.os.AsyncTask;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class SendRequestTask extends AsyncTask<String, Void, Void> {

	@Override
	protected Void doInBackground(String... uri) {
		try {
			// connect for resource
			HttpClient httpclient = new DefaultHttpClient();
			// Only uri[0] is used. Any further arguments are ignored.
			String url=uri[0];
			HttpResponse response = httpclient.execute(new HttpGet(url));
			StatusLine statusLine = response.getStatusLine();
			String as = statusLine.getStatusCode()+"";
		} catch (Exception ex) {
			
		}
		return null;
	}

}

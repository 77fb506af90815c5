/*
 * Acts as a link relay: from shared text it cuts out the first http URL, and it re-sends a viewed
 * URI once, marked so it is not relayed again. Each link goes to a system chooser so the user
 * picks the app that opens it; a hint toast follows and the activity closes.
 */
package com.zensaTro.netscope;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

public class MainActivity extends Activity {

    /** Called when the activity is first created. */
    @Override protected void onCreate(Bundle sI) {
        super.onCreate(sI);
        Intent i=getIntent();
        if (i!=null && i.getAction()!=null) {                               Uri u=null;
            if (i.getAction().equals(Intent.ACTION_SEND)) {
                String s=i.getStringExtra(Intent.EXTRA_TEXT); int p= s==null ? -1 : s.toLowerCase().indexOf("http");
                if (p!=-1) { String l=s.substring(p); p = l.replaceAll("\\s", " ").indexOf(" "); if (p!=-1) l=l.substring(0,p); u=Uri.parse(l); }
                if (u!=null) {                                              Intent it=new Intent(Intent.ACTION_VIEW);
                    it.setData(u);
                    startActivity(Intent.createChooser(it, s));
                } else Toast.makeText(this, getString(R.string.error), Toast.LENGTH_LONG).show();
            } else if (i.getAction().equals(Intent.ACTION_VIEW) && i.getData()!=null) {
                // "RECURS" marks an intent already re-dispatched here, so it is not forwarded again
                if (getIntent().getStringExtra("RECURS")==null) {          Intent it=new Intent();
                    it.setAction(Intent.ACTION_VIEW);                       it.setData(i.getData());
                    it.putExtra("RECURS", "1");
                    startActivity(Intent.createChooser(it,"www: "+ i.getData().toString())); 
                }
            }
        }   Toast t = Toast.makeText(this, "avoid: Open with ... \n\t\t<always>",Toast.LENGTH_LONG);
            // finish runs on every path.
            t.setGravity(Gravity.TOP|Gravity.END, 0, 0);    t.show();    finish();
    }
}

/*
 * Shows the select screen, and clicking button3 starts StaptransformerActivity and finishes this
 * one. onCreate sets the layout first because initialize looks up button3 in it.
 */
package com.my.Pradeep;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class SelectActivity extends Activity {
	
	
	private Button button3;
	
	private Intent i = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.select);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		button3 = (Button) findViewById(R.id.button3);
		
		button3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.setClass(getApplicationContext(), StaptransformerActivity.class);
				startActivity(i);
				// Finishing takes this screen off the back stack, so Back on the next screen
				// cannot return to this instance.
				finish();
			}
		});
	}
	
	private void initializeLogic() {
	}
}

package com.QUARIZO.men.face.changer.makeupappFAG;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.QUARIZO.men.face.changer.R;

/**
 * The main menu, opened after the splash: its one button opens the choose-picture screen.
 */
public class MainMenualghani extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_menualghani);
		findViewById(R.id.btnChoosePhoto).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainMenualghani.this, ChoosePicalghani.class));
			}
		});
	}
}

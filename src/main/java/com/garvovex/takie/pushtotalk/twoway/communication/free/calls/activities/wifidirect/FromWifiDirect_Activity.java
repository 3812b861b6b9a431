/*
 * Menu screen with single-call and group-call cards. Both cards open ScanWifiDevices_Activity with
 * a plain intent and no extras, so the next screen cannot tell which card was chosen. The back
 * image behaves like the system back key.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.activities.wifidirect;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.R;

public class FromWifiDirect_Activity extends AppCompatActivity {

    CardView btn_single_call,btn_group_call;
    TextView mn_txt_connectuser;
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fromwifidirect);

        // Opens the same WTPREFRENCE file that the call screen reads the user name from.
        preferences=getSharedPreferences("WTPREFRENCE",MODE_PRIVATE);

        btn_single_call=findViewById(R.id.cardviewUserSingle);
        btn_group_call=findViewById(R.id.cardviewUserGroup);
        mn_txt_connectuser=findViewById(R.id.mn_txt_connectuser);


        btn_single_call.setOnClickListener(view ->
        {
            Intent intent=new Intent(FromWifiDirect_Activity.this,ScanWifiDevices_Activity.class);
            startActivity(intent);
        });

        // Starts the same scan screen as single call, with an identical intent.
        btn_group_call.setOnClickListener(view ->
        {
            Intent intent=new Intent(FromWifiDirect_Activity.this, ScanWifiDevices_Activity.class);
            startActivity(intent);
        });

        // The back image calls onBackPressed, so it gives the same result as the system back key.
        findViewById(R.id.img_back_button).setOnClickListener(view -> onBackPressed());
    }



}

/*
 * Minimal screen whose onCreate only calls the superclass and inflates the activity_test layout,
 * adding no listeners or state.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class TestActivity extends AppCompatActivity
{
    Button next;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test);
    }


}

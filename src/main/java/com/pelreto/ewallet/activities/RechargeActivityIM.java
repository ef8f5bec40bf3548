/*
 * Shows the same recharge_home_details layout as RechargeActivity, but binds no views and sets no
 * listeners in code.
 */
package com.pelreto.ewallet.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.pelreto.ewallet.R;

public class RechargeActivityIM extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_home_details);
    }
}

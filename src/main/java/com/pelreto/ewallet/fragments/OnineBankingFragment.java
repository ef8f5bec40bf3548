package com.pelreto.ewallet.fragments;

import android.app.Fragment;

/**
 * A page of RechargeActivity's payment pager.
 */
public class OnineBankingFragment extends Fragment {

    public OnineBankingFragment() {
    }
}

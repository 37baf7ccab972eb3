package com.selvalin.myarea.activity;

import com.selvalin.myarea.R;

/**
 * Bill payment links: the "billpay" rows.
 */
public class ActivityBillPay extends ActivityCategory {

    public ActivityBillPay() {
        super("billpay", 17, R.drawable.home_billpay);
    }
}

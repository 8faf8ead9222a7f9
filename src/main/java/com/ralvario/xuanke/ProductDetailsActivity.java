/*
 * Loads one product by the int extra "id". It shows the product's toString() as the name and its
 * description below it. A failed load shows the error as a toast.
 */
package com.ralvario.xuanke;

import android.widget.TextView;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.info.ProductInfo;
import com.ralvario.mvp.interfaces.DataCallBack;

/** A product's details, by the intent's "id". */
public class ProductDetailsActivity extends BaseActivity {
    @Override
    public int getContentView() {
        return R.layout.activity_product_details;
    }

    @Override
    public void init() {
        getBaseToolBar().setTitle("课程详情");
        // A missing "id" extra becomes 0, and that 0 is still sent to the presenter.
        presenter.loadProductDetails(getIntent().getIntExtra("id", 0), new DataCallBack<ProductInfo>() {
            @Override
            public void onSuccess(ProductInfo data) {
                ((TextView) findViewById(R.id.product_name)).setText(data.toString());
                ((TextView) findViewById(R.id.product_desc)).setText(data.getDescription());
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }
}

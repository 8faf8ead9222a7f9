/*
 * Loads the products of the category given by the int extra "index" and lists each one by its
 * toString(). A tap opens the details screen through Jump with that product's id.
 */
package com.ralvario.xuanke;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ralvario.R;
import com.ralvario.activity.jump.Jump;
import com.ralvario.base.BaseActivity;
import com.ralvario.info.ProductInfo;
import com.ralvario.mvp.interfaces.DataCallBack;

import java.util.ArrayList;

/** The products of the category at the bundle's "index"; a tap opens one. */
public class ProductMoreActivity extends BaseActivity {
    @Override
    public int getContentView() {
        return R.layout.activity_product_more;
    }

    @Override
    public void init() {
        getBaseToolBar().setTitle("选课");
        final ListView list = findViewById(R.id.product_list);
        // A missing "index" extra defaults to category 0.
        presenter.loadProducts(getIntent().getIntExtra("index", 0), new DataCallBack<ArrayList<ProductInfo>>() {
            @Override
            public void onSuccess(final ArrayList<ProductInfo> data) {
                list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, data));
                // The click listener is attached only after a successful load. Before that, taps
                // do nothing. The list is final so the listener can read it. A row position
                // indexes it directly because the adapter shows this list with no header rows.
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // In productsListAndOpen, a tap on row 1 opens the second product, whose
                        // name the details screen then shows.
                        Jump.jumpLiveProductDetailsActivity(activity, data.get(position).getId());
                    }
                });
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }
}

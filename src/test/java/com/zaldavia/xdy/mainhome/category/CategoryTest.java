package com.zaldavia.xdy.mainhome.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.xrecyclerview.XRecyclerView;
import com.zaldavia.xdy.AppTestCase;
import com.zaldavia.xdy.R;
import com.zaldavia.xdy.loan.phonelist.PhoneListActivity;
import com.zaldavia.xdy.mainhome.MainActivity;
import com.zaldavia.xdy.server.BackendServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class CategoryTest extends AppTestCase {

    @Test
    public void categoriesOpenTheirPhoneListWhoseTapReturnsThePhone() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.nav_category).performClick();
        settle();
        XRecyclerView grid = main.findViewById(R.id.xRecyclerView);
        // Three categories are laid out in a grid three columns wide.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        ImageView picture = main.findViewById(R.id.iv_image);
        // The category picture loads in the background, so its drawable is awaited.
        await(() -> picture.getDrawable() != null);
        assertNotNull(picture.getDrawable());

        tap(main, "华为");
        // The list is opened for a result so it can hand the chosen brand and model back.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PhoneListActivity.class.getName(), started.intent.getComponent().getClassName());
        PhoneListActivity list = start(PhoneListActivity.class, started.intent);
        assertEquals("华为", ((TextView) list.findViewById(R.id.tv_base_title)).getText().toString());
        tap(list, "P20");
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("华为", shadowOf(list).getResultIntent().getStringExtra("brand"));
        assertEquals("P20", shadowOf(list).getResultIntent().getStringExtra("name"));
        assertTrue(list.isFinishing());
    }

    @Test
    public void phoneListTakesSixteenAndRefreshStartsAgainAtTheFirst() throws Exception {
        // Twenty more models go into category 1, which is more than one page of 16.
        for (int i = 0; i < 20; i++) {
            BackendServer.Model m = new BackendServer.Model();
            m.id = 100 + i;
            m.categoryId = 1;
            m.name = "iPhone " + i;
            m.picUrl = "upload/phone/" + m.id + ".png";
            // This chained assignment sets both fields to "1".
            m.initialPrice = m.recyclingNum = "1";
            server.models.add(m);
        }
        PhoneListActivity list = start(PhoneListActivity.class,
                new Intent().putExtra("id", 1).putExtra("phoneType", "苹果"));
        XRecyclerView phones = list.findViewById(R.id.xRecyclerView);
        assertEquals(16, phones.getAdapter().getItemCount());
        // Refreshing reloads from the first page, so the count stays 16 instead of growing. The
        // top row is still the model the server lists first.
        phones.refresh();
        settle();
        assertEquals(16, phones.getAdapter().getItemCount());
        assertEquals("iPhone X", ((TextView) list.findViewById(R.id.tv_name)).getText().toString());
    }
}

package com.zaldavia.xdy.loan.uploadphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zaldavia.xdy.AppTestCase;
import com.zaldavia.xdy.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class UploadPhotoActivityTest extends AppTestCase {

    private static View item(RecyclerView grid, int position, int id) {
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void chosenPhotosShowCanBeRemovedAndAreUploaded() throws Exception {
        UploadPhotoActivity activity = start(UploadPhotoActivity.class, new Intent());
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // The grid starts with only the add tile, which has no close button.
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, item(grid, 0, R.id.iv_close).getVisibility());

        File photo = File.createTempFile("photo", ".png");
        // The file holds only the opening bytes of a PNG header. The test counts rows and uploads
        // and never decodes the image.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The add tile stays at position 0. After three picks there are four rows: three photos
        // plus the tile.
        for (int i = 0; i < 3; i++) {
            item(grid, 0, R.id.tv_img).performClick();
            Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        }
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, item(grid, 3, R.id.iv_close).getVisibility());
        // A fourth pick is refused with a toast, because the limit is three photos.
        item(grid, 0, R.id.tv_img).performClick();
        assertEquals("最多上传3张照片", ShadowToast.getTextOfLatestToast());

        View close = item(grid, 1, R.id.iv_close);
        close.performClick();
        close.performClick(); // a second tap on the removed row
        // Only one photo is removed, so the count goes from 4 to 3 and not to 2.
        assertEquals(3, grid.getAdapter().getItemCount());
        activity.findViewById(R.id.btn_submit).performClick();
        // Submitting uploads the two remaining photos and then finishes the screen.
        await(activity::isFinishing);
        assertEquals(2, server.uploads.size());
        assertEquals("上传成功，共2张", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}

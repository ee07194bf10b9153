/*
 * Robolectric tests of ShareDialog, a share sheet with a top row and a bottom row of grid items,
 * an optional pair of card images and a save action, and of the PreviewImgDialog it opens. Each
 * test builds a fresh FragmentActivity and writes two one-colour PNGs to a temporary folder for
 * use as card images. It then fills both rows through showWithRows, taps views by id, and checks
 * the recorded taps, texts, visibility, chosen card URL, permission request and the file saved to
 * Pictures.
 */
package com.pribevan.dialog;

import static com.pribevan.TestSupport.png;
import static com.pribevan.TestSupport.row;
import static com.pribevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.view.dialog.XSBBottomGridDialog;
import com.pribevan.view.dialog.XSBBottomGridDialog.GridItem;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.bean.NewsDetailBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {
    /**
     * TemporaryFolder gives each test its own directory for the PNGs and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private FragmentActivity activity;
    /**
     * Each listener call appends one line of the form "top|bottom title position sameDialog", so
     * the order and content of the taps can be compared as a list.
     */
    private final List<String> taps = new ArrayList<>();
    private String left;
    private String last;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The two sizes differ, 60x90 and 40x40, so the preview test can tell from the width which
        // picture is shown.
        left = png(folder.getRoot(), "left.png", 60, 90);
        last = png(folder.getRoot(), "last.png", 40, 40);
    }

    private static GridItem item(String title) {
        return XSBBottomGridDialog.c(R.mipmap.app_share_save_icon, title);
    }

    private ShareDialog showWithRows(ShareDialog dialog) {
        // The rows are filled after show(), so the dialog's content view already exists when the
        // setters run.
        dialog.show();
        dialog.setTopOnItemClickListener((view, item, position, d) ->
                taps.add("top " + item.a + " " + position + " " + (d == dialog)));
        dialog.setBottomOnItemClickListener((view, item, position, d) ->
                taps.add("bottom " + item.a + " " + position + " " + (d == dialog)));
        dialog.setTopData(Arrays.asList(item("微信"), item("朋友圈")));
        dialog.setBottomData(Arrays.asList(item("微博"), item("QQ"), item("钉钉")));
        return dialog;
    }

    private static void tap(ShareDialog dialog, int list, int position) {
        // row() lays the list out first, because a RecyclerView creates no row holders until it
        // has been measured and laid out.
        row((RecyclerView) dialog.findViewById(list), position).itemView.performClick();
    }

    private static String title(ShareDialog dialog, int position) {
        View row = row(dialog.getBottomRecyclerView(), position).itemView;
        return ((TextView) row.findViewById(R.id.rtv_itemLayout_title)).getText().toString();
    }

    private static File[] savedPictures() {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // listFiles returns null when the folder does not exist yet, and that case counts as no
        // saved files.
        return files == null ? new File[0] : files;
    }

    @Test
    public void shareSheetRowsReachTheirListenersAndCancelCloses() {
        ShareDialog dialog = new ShareDialog(activity);
        dialog.setShareLinkTypeFrom("来自测试");
        showWithRows(dialog);

        // The top row holds the two items given; bottom position 1 is the second bottom item.
        assertEquals(2, dialog.getTopRecyclerView().getAdapter().getItemCount());
        assertEquals("QQ", title(dialog, 1));
        tap(dialog, R.id.topRecyclerView, 1);
        tap(dialog, R.id.bottomRecyclerView, 2);
        // Top position 1 is the second top item and bottom position 2 is the third bottom item;
        // true shows that each listener received this dialog.
        assertEquals(Arrays.asList("top 朋友圈 1 true", "bottom 钉钉 2 true"), taps);
        assertEquals("来自测试", ((TextView) dialog.findViewById(R.id.tv_shareLinkTypeFrom)).getText().toString());

        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withoutCardsTheRowIsHiddenAndTheSourceFallsBackToTheAppName() {
        ShareDialog dialog = showWithRows(new ShareDialog(activity));

        assertEquals("分享自 新闻", ((TextView) dialog.findViewById(R.id.tv_shareLinkTypeFrom)).getText().toString());
        // With no card image given, both the card area and the last-card slot stay GONE.
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_shareCard).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_cardLast).getVisibility());
        // 没有图片时保存什么也不做，弹窗仍在
        dialog.saveImage(activity, false);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void choosingCardsSwitchesTheBottomRowAndTheImage() {
        ShareDialog dialog = new ShareDialog(activity);
        // showCardLink takes comma-separated URLs, and the first one, left, becomes the default
        // card URL.
        dialog.showCardLink(left + "," + last, "卡片标题");
        dialog.setLastCardData(last, null);
        showWithRows(dialog);
        // Kept so that the test can later check that returning to link mode restores this same
        // adapter rather than a new one.
        RecyclerView.Adapter<?> linkRow = dialog.getBottomRecyclerView().getAdapter();

        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_shareCard).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_cardLast).getVisibility());
        assertEquals("卡片标题", ((TextView) dialog.findViewById(R.id.tv_shareLinkTypeTitle)).getText().toString());
        assertEquals(left, dialog.getCardImgUrl());
        // A dialog with cards still starts in link mode, not card mode.
        assertFalse(dialog.isShareCard());
        // Glide loads the card images asynchronously, so the main looper is pumped until both
        // image views have a drawable.
        waitFor(() -> ((ImageView) dialog.findViewById(R.id.img_shareCard)).getDrawable() != null
                && ((ImageView) dialog.findViewById(R.id.img_shareCardLast)).getDrawable() != null);

        dialog.findViewById(R.id.img_leftChoose).performClick();
        assertTrue(dialog.isShareCard());
        // Card mode swaps the bottom row for two actions: copy link at position 0 and save to
        // local at position 1.
        assertEquals("复制链接", title(dialog, 0));
        assertEquals("保存到本地", title(dialog, 1));
        assertEquals(left, dialog.getCardImgUrl());

        dialog.findViewById(R.id.img_ChooseLast).performClick();
        assertTrue(dialog.isShareCard());
        assertEquals(last, dialog.getCardImgUrl());

        // Returning to link mode resets the card URL to the first card and reuses the saved
        // link-row adapter.
        dialog.findViewById(R.id.img_rightChoose).performClick();
        assertFalse(dialog.isShareCard());
        assertSame(linkRow, dialog.getBottomRecyclerView().getAdapter());
        assertEquals(left, dialog.getCardImgUrl());
    }

    @Test
    public void savingTheCardAsksForStorageThenSavesAndCopyLinkReachesTheListener() {
        ShareDialog dialog = new ShareDialog(activity);
        NewsDetailBean detail = new NewsDetailBean();
        detail.doc_title = "稿件标题";
        // setCardData and showCardLink both pass left, so card mode has an image to save.
        dialog.setCardData(left, detail);
        dialog.showCardLink(left, "卡片");
        showWithRows(dialog);
        // The title passed to showCardLink is shown, not the detail's doc_title.
        assertEquals("卡片", ((TextView) dialog.findViewById(R.id.tv_shareLinkTypeTitle)).getText().toString());
        dialog.findViewById(R.id.img_leftChoose).performClick();

        // In card mode, copy link only reaches the bottom listener and asks for no permission.
        tap(dialog, R.id.bottomRecyclerView, 0);
        assertEquals(Arrays.asList("bottom 复制链接 0 true"), taps);

        tap(dialog, R.id.bottomRecyclerView, 1);
        // Save asks for storage with request code 700, the same code Utils.S uses, writes nothing
        // yet and leaves the sheet open.
        assertEquals(700, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(0, savedPictures().length);
        assertTrue(dialog.isShowing());

        // After the shadow app grants the permission and the result is passed back, the dialog is
        // expected to save, close itself and leave one non-empty PNG in Pictures.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dialog.onRequestPermissionsResult(700, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // waitFor keeps pumping the looper while Glide decodes the image and the file is written.
        waitFor(() -> !dialog.isShowing());
        File[] saved = savedPictures();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    @Test
    public void tappingACardPreviewsItAndCloseDismissesThePreview() {
        ShareDialog dialog = new ShareDialog(activity);
        dialog.showCardLink(left, "卡片");
        dialog.setLastCardData(last, null);
        showWithRows(dialog);

        // 选中最后一张后点第一张卡片，预览的仍是第一张
        dialog.findViewById(R.id.img_ChooseLast).performClick();
        dialog.findViewById(R.id.fl_shareCard).performClick();
        // The preview is a separate dialog, so it is fetched as the latest dialog Robolectric saw
        // shown.
        PreviewImgDialog preview = (PreviewImgDialog) ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        ImageView image = (ImageView) preview.findViewById(R.id.img_preview);
        waitFor(() -> image.getDrawable() != null);
        // A width of 60 belongs to left, the 60x90 PNG; last is 40 wide.
        assertEquals(60, image.getDrawable().getIntrinsicWidth());

        preview.findViewById(R.id.img_close).performClick();
        assertFalse(preview.isShowing());
    }
}

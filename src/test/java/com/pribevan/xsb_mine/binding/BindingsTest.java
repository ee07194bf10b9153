/*
 * Tests the view binding classes for the share dialog, video album header, notice item, mine item
 * and item parent layouts. One test inflates each layout and checks that fields point at the
 * expected views by walking parent links. The other binds empty containers and checks that bind
 * fails with a NullPointerException naming the first required view it cannot find.
 */
package com.pribevan.xsb_mine.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.pribevan.xsb_news.databinding.NewsDialogShareLayoutBinding;
import com.pribevan.xsb_news.databinding.NewsHeaderNewsdetailVideoalbumBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * Built as a field, so each test method gets its own activity and inflater.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final LayoutInflater inflater = LayoutInflater.from(activity);

    @Test
    public void eachBindingInflatesItsLayoutAndBindsItsViews() {
        NewsDialogShareLayoutBinding share = NewsDialogShareLayoutBinding.inflate(inflater);
        assertSame(share.getRoot(), share.flContent);
        // The share card image sits three levels below llShareCard, so the binding must have
        // resolved both from one tree.
        assertSame(share.llShareCard, share.imgShareCard.getParent().getParent().getParent());
        NewsHeaderNewsdetailVideoalbumBinding album = NewsHeaderNewsdetailVideoalbumBinding.inflate(inflater);
        assertSame(album.llVideoMessage, album.tvVideoAlbumMsg.getParent());
        NoticeItemBinding notice = NoticeItemBinding.inflate(inflater);
        assertSame(notice.llMessageType5Join, notice.imgMessageType5Join.getParent());
        MineItemBinding mine = MineItemBinding.inflate(inflater);
        assertSame(mine.getRoot(), mine.ilLayout.getParent());
        FrameLayout parent = new FrameLayout(activity);
        // With attachToParent true the layout's root is added to parent, which the next assertion
        // checks.
        ItemParentLayoutBinding item = ItemParentLayoutBinding.inflate(inflater, parent, true);
        assertSame(parent, item.flItemParent.getParent());
        assertSame(item.flItemParent, item.mineRvContent.getParent());
    }

    /**
     * bind must throw; fail() raises an AssertionError, which this catch does not swallow, so a
     * bind that succeeds fails the test.
     */
    private void assertMissing(String id, Function<View, Object> bind, View view) {
        try {
            bind.apply(view);
            fail();
        } catch (NullPointerException e) {
            // Every expected message uses the com.pribevan.xsb_news resource package, whichever
            // binding is checked.
            assertEquals("Missing required view with ID: com.pribevan.xsb_news:id/" + id, e.getMessage());
        }
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        // Empty containers hold no views, so each bind stops at its first required id, and the
        // message names that id.
        assertMissing("bottomRecyclerView", NewsDialogShareLayoutBinding::bind, new FrameLayout(activity));
        assertMissing("comment_selector", NewsHeaderNewsdetailVideoalbumBinding::bind, new LinearLayout(activity));
        assertMissing("imgMessageType5Join", NoticeItemBinding::bind, new LinearLayout(activity));
        assertMissing("il_layout", MineItemBinding::bind, new LinearLayout(activity));
        assertMissing("mine_rv_content", ItemParentLayoutBinding::bind, new FrameLayout(activity));
    }
}

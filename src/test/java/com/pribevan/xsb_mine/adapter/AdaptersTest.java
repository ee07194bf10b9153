/*
 * Tests the mine module's list adapters by binding them to a real RecyclerView in a Robolectric
 * activity. It reads back which views each row shows, follows clicks through to started intents,
 * and checks that long clicks reach the listener with the item and its position. It also checks
 * that rows bound a second time hide views their new data leaves empty. The menu adapter is
 * checked in both of its layouts, including the flag it sets on its fragment.
 */
package com.pribevan.xsb_mine.adapter;

import static com.pribevan.TestSupport.png;
import static com.pribevan.TestSupport.row;
import static com.pribevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.view.item.ItemLayout;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.bean.Message;
import com.pribevan.xsb_mine.bean.MessageWrapper;
import com.pribevan.xsb_mine.bean.MineFragmentLayoutBean;
import com.pribevan.xsb_mine.fragment.MineFragment;
import com.pribevan.xsb_news_common.bean.NewsBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private FragmentActivity activity;
    private RecyclerView list;
    /**
     * Text recorded by the long-click listeners, so each test can check what was reported and for
     * which position.
     */
    private final List<String> reports = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The RecyclerView is made the content view so its rows get laid out and isShown can be
        // true for them.
        activity.setContentView(list);
    }

    private static MessageWrapper message(int noticeType, int styleType, String title, String link) {
        MessageWrapper wrapper = new MessageWrapper();
        wrapper.account_notice_dto = new Message();
        wrapper.account_notice_dto.notice_type = noticeType;
        wrapper.account_notice_dto.style_type = styleType;
        wrapper.account_notice_dto.title = title;
        // Content is built from the style number, so 内容2 in an assertion points back to the style
        // 2 message.
        wrapper.account_notice_dto.content = "内容" + styleType;
        wrapper.account_notice_dto.redirect_links = link;
        wrapper.account_notice_dto.redirect_links_name = "去参加";
        // A fixed push time lets the time label be checked against the same instant formatted by
        // the test.
        wrapper.account_notice_dto.push_time = 1700000000000L;
        return wrapper;
    }

    /** Which of the row's text views show, each as id=text, in layout order. */
    private String shown(int position) {
        // Only visible text views are listed, each as its resource entry name and text, so a
        // single string describes a row's whole layout.
        View row = row(list, position).itemView;
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.tv_title, R.id.tv_content, R.id.tv_feedbackContent, R.id.rtvTitleUnderContent,
                R.id.tvMessageType5Title, R.id.tvMessageType5Content, R.id.tvMessageType5Join}) {
            TextView view = row.findViewById(id);
            if (view.isShown()) {
                shown.append(row.getResources().getResourceEntryName(id)).append('=').append(view.getText()).append(' ');
            }
        }
        return shown.toString().trim();
    }

    @Test
    public void noticeRowsShowTheirStyleAndReportLongClicks() {
        MessageAdapter adapter = new MessageAdapter(R.layout.xsb_mine_adapter_notice_item,
                (item, position) -> reports.add(item.account_notice_dto.content + " " + position));
        List<MessageWrapper> messages = Arrays.asList(message(3, 1, "反馈", null), message(0, 1, "活动", "https://a.cn/x"),
                message(0, 2, "标题", null), message(0, 5, "标题", null), message(0, 9, "标题", null));
        adapter.setData(messages);
        list.setAdapter(adapter);

        // The feedback notice (type 3) shows its content in tv_title and its title in
        // tv_feedbackContent.
        assertEquals("tv_title=内容1 tv_feedbackContent=反馈", shown(0));
        // Style 1 with a link shows the type 5 title, content and join label instead of the plain
        // content views.
        assertEquals("tvMessageType5Title=活动 tvMessageType5Content=内容1 tvMessageType5Join=去参加", shown(1));
        // Style 2 adds the title under the content; styles 5 and 9 below show the content alone.
        assertEquals("tv_content=内容2 rtvTitleUnderContent=标题", shown(2));
        assertEquals("tv_content=内容5", shown(3));
        assertEquals("tv_content=内容9", shown(4));
        TextView time = row(list, 0).itemView.findViewById(R.id.tv_time);
        // The time is formatted in the default locale, so the expected string is built the same
        // way.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(1700000000000L), time.getText());

        // Clicking the join area must start an ACTION_VIEW intent for the message's link.
        row(list, 1).itemView.findViewById(R.id.llMessageType5Join).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://a.cn/x", intent.getDataString());

        // A long click on row 2 reports that row's content and its position.
        row(list, 2).itemView.performLongClick();
        assertEquals(Arrays.asList("内容2 2"), reports);

        adapter.removeItem(messages.get(2), 2);
        assertEquals(4, adapter.getItemCount());
        assertFalse(adapter.getData().contains(messages.get(2)));
    }

    @Test
    public void emptyTitleAndEmptyLinkHideTheirViewsAfterRecycling() {
        // No long-click listener is passed here, so the long click at the end only passes if a
        // missing listener is tolerated.
        MessageAdapter adapter = new MessageAdapter(R.layout.xsb_mine_adapter_notice_item, null);
        adapter.setData(Arrays.asList(message(0, 1, "活动", "https://a.cn/x"), message(0, 4, "标题", null)));
        list.setAdapter(adapter);
        assertTrue(row(list, 0).itemView.findViewById(R.id.llMessageType5Join).isShown());

        // Binding again with an empty link and an empty title checks that recycled rows hide views
        // shown by earlier data.
        adapter.setData(Arrays.asList(message(0, 1, "活动", ""), message(0, 4, "", null)));
        adapter.notifyDataSetChanged();
        assertFalse(row(list, 0).itemView.findViewById(R.id.llMessageType5Join).isShown());
        assertEquals("tv_content=内容4", shown(1));
        row(list, 1).itemView.performLongClick();
    }

    private MineFragmentLayoutBean menu(String name, String url) throws Exception {
        MineFragmentLayoutBean bean = new MineFragmentLayoutBean();
        bean.name = name;
        bean.url = url;
        // Every menu entry gets a real PNG file as its icon, so Glide has an image to load into
        // the cell.
        bean.icon = png(folder.getRoot(), "icon.png", 24, 24);
        return bean;
    }

    @Test
    public void mineMenuShowsBothLayoutsAndFlagsInviteFriends() throws Exception {
        MineFragment fragment = new MineFragment();
        // With 2 as its second argument, the adapter uses the cell layout that has mine_iv_top; 1
        // further down gives the ItemLayout rows.
        MineAdapter grid = new MineAdapter(fragment, 2);
        grid.setData(Arrays.asList(menu("我的收藏和历史", "https://a.cn/favorite"), menu(null, null)));
        list.setAdapter(grid);
        View cell = row(list, 0).itemView;
        // The seven-character name is cut to its first five characters in this layout.
        assertEquals("我的收藏和", ((TextView) cell.findViewById(R.id.mine_tv_title)).getText().toString());
        // A null name binds as empty text.
        assertEquals("", ((TextView) row(list, 1).itemView.findViewById(R.id.mine_tv_title)).getText().toString());
        waitFor(() -> ((ImageView) cell.findViewById(R.id.mine_iv_top)).getDrawable() != null);
        // After binding these entries the invite-friends flag is still false.
        assertFalse(fragment.hasYaoQingHaoyou);

        MineAdapter rows = new MineAdapter(fragment, 1);
        rows.setData(Arrays.asList(menu("邀请好友", "https://a.cn/member/InviteFriendsActivity?id=1")));
        list.setAdapter(rows);
        ItemLayout item = row(list, 0).itemView.findViewById(R.id.il_layout);
        assertTrue(item.getImgLeft().isShown());
        waitFor(() -> item.getImgLeft().getDrawable() != null);
        // Binding the invite-friends entry sets the flag on the fragment passed to the adapter.
        assertTrue(fragment.hasYaoQingHaoyou);
    }

    @Test
    public void newsRowsShowTitlesAndReportLongClicks() {
        List<NewsBean> beans = new ArrayList<>();
        for (String title : new String[]{"第一条", "第二条"}) {
            NewsBean bean = new NewsBean();
            bean.doc_title = title;
            beans.add(bean);
        }
        NewsMessageAdapter adapter = new NewsMessageAdapter(activity, new NewsMessageAdapter.ItemListener() {
            @Override
            public void onItemLongClick(NewsBean bean, int position) {
                reports.add(bean.doc_title + " " + position);
            }

            @Override
            public void onItemClick(NewsBean bean, int position) {
            }
        });
        adapter.setData(beans);
        list.setAdapter(adapter);

        View second = row(list, 1).itemView;
        assertEquals("第二条", ((TextView) second.findViewById(R.id.tv_title)).getText().toString());
        second.performLongClick();
        // The listener gets the bound bean and position 1 for the second row.
        assertEquals(Arrays.asList("第二条 1"), reports);
    }
}

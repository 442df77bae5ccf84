/*
 * Robolectric tests that drive the venue screens: the list reached from the home screen's football
 * entry and filtered by sport and region, a keyword search with no match, the venue detail with
 * its collect toggle and its tabs, and the image viewer and membership-rights screens. Each test
 * launches or follows an activity and then polls with waitUntil for expected text before it
 * asserts, because the content is not there when the activity starts. The collect test also reads
 * the user record that the test server holds, to check that the toggle was stored and not only
 * shown. Within a test the loginAs calls decide which branch a ticket click takes, so their order
 * matters.
 */
package com.app.rockerpark.venueinfo;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.app.rockerpark.AppTestCase;
import com.app.rockerpark.MainModifyActivity;
import com.app.rockerpark.R;
import com.app.rockerpark.login.LoginModifyActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Venue list, venue detail and its four tabs, membership rights. */
public class VenueBrowseTest extends AppTestCase {

    /**
     * Builds the intent that VenueInfoActivity reads its venue from, with venuesId from the caller
     * and storeId fixed at "3". It returns only once the name view is non-empty, so callers can
     * assume the venue header has loaded.
     */
    static VenueInfoActivity openVenue(String venuesId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VenueInfoActivity.class)
                .putExtra("venuesId", venuesId).putExtra("storeId", "3");
        VenueInfoActivity info = launch(VenueInfoActivity.class, intent);
        waitUntil(() -> text(info, R.id.txt_name).length() > 0);
        return info;
    }

    /** The view of the tab fragment in the given container. */
    private static View tab(Activity activity, int container) {
        // The cast requires a VenueInfoActivity. If no fragment is attached to the container yet,
        // findFragmentById gives null and getView throws.
        Fragment fragment = ((VenueInfoActivity) activity).getSupportFragmentManager().findFragmentById(container);
        return fragment.getView();
    }

    @Test
    public void venueListFiltersBySportAndRegionAndOpensTheVenue() {
        allowLocation();
        Activity home = launch(MainModifyActivity.class);
        click(home, R.id.linear_football);
        Activity list = follow(home, VenueListActivity.class);
        // Waiting for a football venue first proves that the list has loaded, so the check below
        // that the Xihu venue is absent is not passed trivially by an empty list.
        waitUntil(() -> shows(list, "橙星足球场（滨江店）"));
        assertFalse(shows(list, "橙星运动中心（西湖店）"));
        assertTrue("a short page ends the list", shows(list, "没有更多了"));

        click(list, R.id.layout_AllMotion);
        // Picking all sports widens the filter, so the Xihu venue that the football filter
        // excluded comes back into the list.
        clickPopupItem("全部运动");
        waitUntil(() -> shows(list, "橙星运动中心（西湖店）"));
        click(list, R.id.layout_AllRegion);
        clickPopupItem("徐汇区");
        // The region filter is checked by waiting for the Xihu venue to leave the list, then by
        // the region label showing the chosen district.
        waitUntil(() -> !shows(list, "橙星运动中心（西湖店）"));
        assertEquals("徐汇区", text(list, R.id.tv_AllRegion));

        // Searching from the decor view covers the whole window, so the venue row is found
        // wherever the list has placed it.
        clickText(list.getWindow().getDecorView(), "橙星运动馆（上海徐汇店）");
        Activity info = follow(list, VenueInfoActivity.class);
        waitUntil(() -> text(info, R.id.txt_name).equals("橙星运动馆（上海徐汇店）"));
        assertTrue(text(info, R.id.txt_Popularity).startsWith("人气："));
    }

    @Test
    public void keywordWithoutMatchShowsEmptyList() {
        // The message extra carries the search keyword. A keyword that matches nothing must show
        // the empty-list text rather than a blank list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VenueListActivity.class).putExtra("message", "没有这个场馆");
        VenueListActivity list = launch(VenueListActivity.class, intent);
        waitUntil(() -> shows(list, "暂无符合条件的场馆"));
    }

    @Test
    public void collectToggleIsKeptByTheServer() {
        loginAs("13900005001");
        VenueInfoActivity info = openVenue("1");
        // Waiting for the "N人收藏" count first makes sure the venue starts uncollected, so the first
        // click collects and the second one uncollects.
        waitUntil(() -> text(info, R.id.tv_collection_count).endsWith("人收藏"));
        click(info, R.id.ll_collection);
        waitUntil(() -> text(info, R.id.tv_collection_count).equals("已收藏"));
        // The exact substring depends on how the server writes the user: collecting venue "1"
        // gives "collects":[1], and uncollecting it gives an empty array.
        assertTrue(server.userJson("13900005001").contains("\"collects\":[1]"));
        click(info, R.id.ll_collection);
        waitUntil(() -> text(info, R.id.tv_collection_count).endsWith("人收藏"));
        assertTrue(server.userJson("13900005001").contains("\"collects\":[]"));
    }

    @Test
    public void introductionTabShowsServicesAndOpensImages() {
        VenueInfoActivity info = openVenue("1");
        // No tab is clicked before this, so the introduction fragment is expected to already sit
        // in frmelayout when the venue opens.
        View intro = tab(info, R.id.frmelayout);
        waitUntil(() -> text(info, R.id.tv_introduce).startsWith("西湖区综合运动中心"));
        String services = text(info, R.id.tv_service);
        assertTrue(services, services.contains("WIFI") && services.contains("小卖部") && services.contains("停车场"));
        assertFalse(services.contains("开发票"));
        assertTrue(text(info, R.id.tv_facilities).contains("木地板"));

        RecyclerView images = (RecyclerView) intro.findViewById(R.id.recycler_view);
        // The adapter is null until the data arrives. The venue is expected to have exactly two
        // images, and the second one is tapped to open the viewer.
        waitUntil(() -> images.getAdapter() != null && images.getChildCount() == 2);
        images.getChildAt(1).performClick();
        Activity viewer = follow(info, VenueDetailImageActivity.class);
        // The short idle lets the viewer fill its pager and dots before they are counted. Both
        // counts equal the two images of the venue.
        idle(100);
        assertEquals(2, ((ViewPager) viewer.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals(2, ((LinearLayout) viewer.findViewById(R.id.line_point)).getChildCount());
    }

    @Test
    public void discountTabListsPackagesAndTicketsAndOpensMembershipRights() {
        VenueInfoActivity info = openVenue("1");
        click(info, R.id.layout_discount);
        // The coach row becoming visible is taken as the sign that the discount tab's packages and
        // tickets have loaded.
        waitUntil(() -> info.findViewById(R.id.layout_coach).getVisibility() == View.VISIBLE);
        assertTrue(shows(info, "单次入场券"));
        assertTrue(shows(info, "限购买后30天内有效"));

        click(info, R.id.layout_coach);
        Activity rights = follow(info, MembershipRightsActivity.class);
        waitUntil(() -> shows(rights, "教练套餐"));
        assertTrue(shows(rights, "含专业教练一对一指导课时，可按周预约。"));
    }

    @Test
    public void ticketAsksForLoginThenForACardBeforeThePurchase() {
        VenueInfoActivity info = openVenue("1");
        click(info, R.id.layout_discount);
        waitUntil(() -> shows(info, "单次入场券"));
        clickText(info.getWindow().getDecorView(), "单次入场券");
        // The same ticket is tapped three times. Logged out, the tap only starts the login screen.
        // A user without a membership card gets the toast. A user with a card reaches the ticket
        // page.
        started(info, LoginModifyActivity.class);

        loginAs("13900005002");
        clickText(info.getWindow().getDecorView(), "单次入场券");
        waitToast("请前往样例场馆门店\n办理会员卡");

        loginAs("13900005000");
        clickText(info.getWindow().getDecorView(), "单次入场券");
        Activity ticket = follow(info, AdmissionTicketActivity.class);
        assertEquals("单次入场券", text(ticket, R.id.txt_titleName));
    }

    @Test
    public void sportsSituationRanksTimeOnSiteAndAnnouncementShows() {
        VenueInfoActivity info = openVenue("1");
        click(info, R.id.layout_situation);
        View sports = tab(info, R.id.frmelayout_Two);
        waitUntil(() -> sports.findViewById(R.id.layout_info).getVisibility() == View.VISIBLE);
        // The online count is only checked for its unit suffix, because the number itself is not
        // fixed.
        assertTrue(text(info, R.id.txt_Online).endsWith("人"));
        RecyclerView rank = (RecyclerView) sports.findViewById(R.id.recycler_view);
        waitUntil(() -> rank.getChildCount() > 0);
        // The first row of the ranking must be the user with the most time on site, shown in hours
        // with one decimal, here 5.0.
        assertTrue(visibleTexts(rank.getChildAt(0)).contains("阿杰"));
        assertTrue(visibleTexts(rank.getChildAt(0)).contains("5.0小时"));

        click(info, R.id.layout_notice);
        waitUntil(() -> shows(info, "春节营业时间调整"));
        assertTrue(shows(info, "除夕当天 8:00-18:00 营业，其余时间照常。"));
    }

    @Test
    public void venueWithoutRankingOrAnnouncementSaysSo() {
        // Venue "2" is expected to have neither a ranking nor announcements, so the sports tab
        // shows its no-data layout and the notice tab shows its empty text.
        VenueInfoActivity info = openVenue("2");
        click(info, R.id.layout_situation);
        View sports = tab(info, R.id.frmelayout_Two);
        waitUntil(() -> sports.findViewById(R.id.layout_nodata).getVisibility() == View.VISIBLE);
        click(info, R.id.layout_notice);
        waitUntil(() -> shows(info, "暂无场馆公告"));
    }
}

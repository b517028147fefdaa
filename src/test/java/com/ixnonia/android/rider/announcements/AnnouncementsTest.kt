/*
 * Two kinds of check. The first two tests open screens under Robolectric: the inbox against the
 * server with a set position, and the detail reached through ActivityNavigator. The last two call
 * AnnouncementListMapper directly on hand-built announcements and test its counting and ordering
 * with no screen involved.
 */
package com.ixnonia.android.rider.announcements

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ixnonia.android.rider.Screens
import com.ixnonia.android.rider.ShadowLocationServices
import com.ixnonia.android.rider.TestLocation
import com.ixnonia.android.rider.announcementdetail.AnnouncementDetailActivity
import com.ixnonia.android.rider.room.entities.Announcement
import com.ixnonia.android.rider.util.ActivityNavigator
import com.ixnonia.android.rider.util.TextFormatter
import com.ixnonia.android.rider.util.TimeHelperFactory
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The announcements inbox and detail, and the rules the inbox's list rests on ([AnnouncementListMapper]). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class AnnouncementsTest {
  /**
   * Built directly from the app context rather than through injection; SimpleDateFormat uses its
   * default pattern.
   */
  private val mapper = AnnouncementListMapper(
    TextFormatter(Screens.app, TimeHelperFactory(Provider { Screens.app }).get(), SimpleDateFormat()))

  /**
   * Each announcement starts at startAt and ends exactly one day (86,400,000 ms) later. Only the
   * uuid, header, start and read flag vary.
   */
  private fun announcement(uuid: String, header: String, startAt: Long, isRead: Boolean) = Announcement(
    uuid = uuid, agencyName = "riverton", agencyLongName = "Riverton Area Transit",
    description = "All Riverton routes are fare-free on Fridays this season.", header = header,
    startAt = Date(startAt), endAt = Date(startAt + 86_400_000L), urgent = false, isRead = isRead,
  )

  /** Near the agencies, the inbox lists their announcements from the server; a row opens its detail. */
  @Test
  fun theInboxListsTheAgenciesAnnouncementsAndARowOpensIt() {
    TestLocation.at(35.9132, -79.0558)
    val inbox = Screens.start(Intent(Screens.app, AnnouncementsActivity::class.java))
    val texts = Screens.texts(inbox)
    // The header reads 2, so both announcements the server returns count as unread when first
    // fetched.
    assertTrue(texts.toString(), texts.containsAll(listOf("2 unread announcements", "Fare-free Fridays", "Shuttle app survey")))
    var row: View = findText(inbox.window.decorView, "Fare-free Fridays")!!
    // Climbs to the clickable row, as in the agency preferences test.
    while (!row.hasOnClickListeners()) row = row.parent as View
    row.performClick()
    Screens.settle()
    // Only the target class is checked; the detail activity is not started here.
    assertEquals(AnnouncementDetailActivity::class.java.name, Screens.nextStarted()!!.component!!.className)
  }

  private fun findText(view: View, text: String): View? = when {
    view is TextView && view.text.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
    else -> null
  }

  @Test
  fun aTappedAnnouncementOpensItsDetailWithWhoPostedIt() {
    val list = listOf(announcement("a1", "Fare-free Fridays", 1_735_689_600_000L, false))
    // A bare AppCompatActivity serves as the origin, so only the navigator's intent is under test,
    // not the inbox screen.
    val from = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    ActivityNavigator(from).openAnnouncementDetail(mapper.findAnnouncementDetail("a1", list))
    // The started intent is launched, so the detail's own texts can be read.
    val detail = Screens.start(Screens.nextStarted()!!)
    assertTrue(detail is AnnouncementDetailActivity)
    val texts = Screens.texts(detail)
    assertTrue(texts.toString(), texts.containsAll(listOf(
      "Fare-free Fridays", "All Riverton routes are fare-free on Fridays this season.")))
    // Only the prefix is checked, because the date part depends on format, locale and time zone.
    assertTrue(texts.toString(), texts.any { it.startsWith("Posted by Riverton Area Transit on ") })
  }

  @Test
  fun theHeaderCountsOnlyUnreadAnnouncements() {
    val list = listOf(
      announcement("a1", "Old", 1_000L, isRead = true),
      announcement("a2", "New", 2_000L, isRead = false),
    )
    // One unread item takes the singular form; zero takes the plural.
    assertEquals("1 unread announcement", mapper.buildUnreadCountText(list))
    assertEquals("0 unread announcements", mapper.buildUnreadCountText(emptyList()))
  }

  @Test
  fun rowsRunNewestFirstAndOnlyTheLastIsMarkedLast() {
    // The input is out of order. The cast fails if the mapper emits any item other than an
    // announcement row.
    val rows = mapper.buildListItems(listOf(
      announcement("old", "Old", 1_000L, isRead = true),
      announcement("new", "New", 3_000L, isRead = false),
      announcement("mid", "Mid", 2_000L, isRead = false),
    )).map { it as AnnouncementListItem.AnnouncementItem }
    // Ordered by startAt, descending.
    assertEquals(listOf("new", "mid", "old"), rows.map { it.announcementId })
    // Only the final row is marked last.
    assertEquals(listOf(false, false, true), rows.map { it.isLast })
    // isUnread follows isRead inverted, after the reorder.
    assertEquals(listOf(true, true, false), rows.map { it.isUnread })
  }
}

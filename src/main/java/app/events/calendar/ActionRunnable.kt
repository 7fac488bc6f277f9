/*
 * Bundles several unrelated deferred jobs into one Runnable, chosen by the integer kind. The jobs
 * are scrolling a list to a marked item, scrolling the filter dialog to a block, saving friends or
 * friend invitations through FriendsStorage, and running a time picker's touch-down step. What
 * target and argument hold changes with kind, and each branch casts them, so a caller must pair
 * kind with matching objects or run can throw ClassCastException. The only state kept across runs
 * is DaysLayout's scrolledToSelectedDay flag.
 */
package app.events.calendar

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.agenda3.EmptyIndicatorHolder
import friendinvitation.FriendInvitationsInsertModel
import app.ui.dayitems.DayItem
import app.ui.dayitems.SecondaryDayItem
import app.ui.util.CommonUtils
import com.quaderel.app.ui.widget.dayslayout.list.DaysLayout
import com.quaderel.app.ui.widget.filtergroups.ChooseFilterGroupsDialogFragment
import com.quaderel.app.ui.widget.hourspicker.HoursPickerLayout
import com.quaderel.data.database.model.friend.FriendDB
import com.quaderel.data.database.model.user.UserDB
import com.quaderel.data.storage.friends.FriendsStorage
import com.quaderel.viamedica.R
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout

/**
 * Runs one of several deferred actions; [kind] selects the action and decides
 * what [target] and [argument] hold.
 */
class ActionRunnable(val kind: Int, val target: Any?, val argument: Any?) :
    Runnable {

    /**
     * Same as the primary constructor with the parameters reversed; target is typed as a nullable
     * list, which fits the list-based kinds 0, 2 and 6.
     */
    constructor(argument: Any?, target: List<*>?, kind: Int) : this(kind, target, argument)

    override fun run() {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            // Scrolls to the first SecondaryDayItem only once per DaysLayout, since the flag
            // blocks later runs. For items [Primary, Primary, Secondary] it scrolls to position 2.
            0 -> {
                val list = target as List<DayItem>?
                val daysLayout = argument as DaysLayout
                if (!daysLayout.scrolledToSelectedDay && list != null && list.isNotEmpty()) {
                    val selectedDayPosition = list.indexOfFirst { it is SecondaryDayItem }
                    (daysLayout.getDaysRecyclerView() as RecyclerView).scrollToPosition(selectedDayPosition)
                    daysLayout.scrolledToSelectedDay = true
                }
            }
            1 -> {
                val fragment = target as ChooseFilterGroupsDialogFragment
                val filterGroupBlock = argument as View
                val nestedScrollView =
                    fragment.findCachedViewById(R.id.choose_filter_groups_nested_scroll_view) as NestedScrollView
                nestedScrollView.smoothScrollTo(0, filterGroupBlock.top)
            }
            // A null or empty list leaves the hours picker where it is; otherwise it scrolls to
            // the first EmptyIndicatorHolder.
            2 -> {
                val list = target as List<*>?
                val hoursPickerLayout = argument as HoursPickerLayout
                if (list != null && list.isNotEmpty()) {
                    (hoursPickerLayout.findHoursRecyclerView() as RecyclerView).scrollToPosition(
                        list.indexOfFirst { it is EmptyIndicatorHolder }
                    )
                }
            }
            // Users are saved before one FriendDB row per user id is inserted.
            6 -> {
                val usersDB = target as List<UserDB>
                val friendsStorage = argument as FriendsStorage
                friendsStorage.userDao.saveUsers(usersDB)
                val friendsDB = usersDB.map {
                    FriendDB(it.id)
                }
                friendsStorage.friendDao.insertNewEntities(friendsDB)
            }
            // Replaces stored invitations with the given set. For stored ids [a, b, c] and new ids
            // [b, d], the invitations for a and c are deleted and the new ones are then inserted.
            7 -> {
                val friendsStorage = target as FriendsStorage
                val friendInvitationsInsertModel = argument as FriendInvitationsInsertModel
                friendsStorage.userDao.saveUsers(friendInvitationsInsertModel.users)
                val userIds = friendsStorage.friendInvitationDao.getUserIds()
                val newUserIds = friendInvitationsInsertModel.friendInvitations.map {
                    it.userId
                }
                val missingUserIds = userIds - newUserIds
                if (missingUserIds.isNotEmpty()) {
                    val query = CommonUtils.newQueryBuilder(
                        friendsStorage.friendInvitationDao.database,
                        "DELETE FROM friend_invitations WHERE userId IN ("
                    )
                    val statement = CommonUtils.compileInClauseStatement(
                        ArrayList(missingUserIds), query, ")", friendsStorage.friendInvitationDao.database
                    )
                    // SQL parameters are 1-based
                    var index = 1
                    // Values are bound in missingUserIds' iteration order, the same order as the
                    // ArrayList handed to the compiled statement.
                    for (userId in missingUserIds) {
                        if (userId == null) {
                            statement.bindNull(index)
                        } else {
                            statement.bindString(index, userId)
                        }
                        index++
                    }
                    // If executeUpdateDelete throws, setTransactionSuccessful is skipped, so
                    // endTransaction in finally rolls the delete back.
                    friendsStorage.friendInvitationDao.database.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        friendsStorage.friendInvitationDao.database.setTransactionSuccessful()
                    } finally {
                        friendsStorage.friendInvitationDao.database.endTransaction()
                    }
                }
                friendsStorage.friendInvitationDao.insertNewEntities(friendInvitationsInsertModel.friendInvitations)
            }
            else -> {
                // The time picker's delayed touch-down step (RadialPickerLayout's own lambda): the
                // fields and methods it uses are private to the served library, which runs it.
                val touchDown = RadialPickerLayout::class.java.getDeclaredMethod("lambda\$onTouch\$4", Array<Boolean>::class.java)
                touchDown.isAccessible = true
                // Any kind not matched above lands here, so target must be a RadialPickerLayout
                // and argument a Boolean array.
                touchDown.invoke(target as RadialPickerLayout, argument as Array<Boolean>)
            }
        }
    }
}

/*
 * Hosts the quiz screen as two swipeable tabs, uncompleted and completed quizzes, and hands each
 * tab this fragment's own arguments bundle. On attach it starts screen-time recording and logs the
 * screen display for the component id. Once the view exists it sets the toolbar title from the
 * component label and binds the activity toolbar's tab layout to the pager.
 */
package com.quaderel.app.ui.event.quiz

import app.analytics.events.AnalyticsEventLogger
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.event.quiz.completed.CompletedQuizFragment
import com.quaderel.app.ui.event.quiz.uncompleted.UncompletedQuizFragment
import com.quaderel.app.ui.widget.SwipeableViewPager
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.viamedica.R
import app.quiz.navigation.QuizFragmentArgs
import app.analytics2.ScreenOnTimeRecorder
import app.ui.tabs.TabPagerAdapter

class QuizFragment :
    Fragment() {

    private val navArgsLazy: QuizFragmentArgs by navArgs()

    // region Lifecycle methods -------------------------------------------------------------------
    override fun onAttach(context: Context) {
        // These calls come before super.onAttach, and navArgs needs only the fragment's arguments,
        // not its view, so it can be read this early.
        ScreenOnTimeRecorder(ViewTag.SurveyQuizzesViewTag, navArgsLazy.component.id, null).start(this)
        AnalyticsEventLogger.logDisplayScreen(ViewTag.SurveyQuizzesViewTag, navArgsLazy.component.id)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_quiz, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(QuizFragmentArgs.fromBundle(requireArguments()).component.label)
        // The child fragment manager ties the tab fragments to this fragment rather than to the
        // activity.
        val mTabPagerAdapter = TabPagerAdapter(childFragmentManager)
        mTabPagerAdapter.addFragment(UncompletedQuizFragment().also { it.arguments = arguments }, getString(R.string.quiz_uncompleted_title))
        mTabPagerAdapter.addFragment(CompletedQuizFragment().also { it.arguments = arguments }, getString(R.string.quiz_completed_title))
        // The adapter must be set before the toolbar tabs are bound below, because
        // setupWithViewPager builds its tabs from the adapter's page titles.
        requireView().findViewById<SwipeableViewPager>(R.id.quiz_viewpager).adapter = mTabPagerAdapter

        // setup tabs inside the toolbar
        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.let { toolbar ->
            toolbar.getTabLayout().setupWithViewPager(requireView().findViewById(R.id.quiz_viewpager))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        activity?.let {
            // Sets the toolbar elevation back to 4 whenever this screen pauses, so the screen
            // shown next gets a raised toolbar.
            it.findViewById<MeetingAppBar>(R.id.main_toolbar).elevation = 4f
        }
        super.onPause()
    }
    // endregion
}

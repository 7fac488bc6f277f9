/*
 * Gathers many unrelated orderings into one Comparator, with the index field choosing which one
 * compare applies and therefore which types it casts its arguments to. Cases 0 to 20 are explicit.
 * Any other index, including 21 from the no-argument constructor, compares command-line Option
 * objects. Most cases delegate to Kotlin's compareValues, which puts null before non-null and
 * otherwise uses natural order. Arguments of the wrong type for the current index throw
 * ClassCastException.
 */
package app.ui.util2;

import app.agenda.rating.AgendaSessionRatingAnswerDomainModel;
import kotlin.comparisons.ComparisonsKt;
import leaderboard.LeaderBoardEntry;
import app.cyteza.ResourceCategoryWithResources;
import app.schedule.events.MyScheduleModel;
import speaker.SpeakerCategoryWithSpeakers;
import app.sponsor.Sponsor;

import com.quaderel.data.database.model.event.EventDayDB;
import com.quaderel.data.database.model.bravano.ExhibitorContactPersonDB;
import com.quaderel.data.database.model.quiz.QuizAnswerDB;
import com.quaderel.data.database.model.resources.ResourceDB;
import com.quaderel.data.database.model.speaker.SpeakerCategoryDB;
import com.quaderel.data.database.model.speaker.SpeakerDB;
import com.quaderel.data.rest.model.telvaren.TelvaRenLeaderBoardEntryResponse;
import com.quaderel.data.rest.model.pelbenor.PelbeNorLeaderBoardEntryResponse;
import com.quaderel.domain.common.ITag;
import com.quaderel.domain.tormetor.model.TormeTorDomainModel;
import com.quaderel.domain.speakers.SpeakerDomainModel;

import java.lang.reflect.Constructor;
import java.util.Comparator;

import org.apache.commons.cli.Option;
import org.joda.time.DateTime;

public final class SortComparator implements Comparator {
    /**
     * Public and not final, so it can be changed after construction; changing it while a sort is
     * in progress would mix orderings within one sort.
     */
    public int index;

    public SortComparator(final int index) {
        this.index = index;
    }

    @Override
    public final int compare(Object o, Object o2) {
        final int index = this.index;
        switch (index) {
            // Options are keyed by short name, falling back to the long name, and compared
            // ignoring case. An option with short name "v" is compared as "v" against another
            // option's long name "verbose". If either option has neither name, a
            // NullPointerException is thrown.
            default: {
                final Option option = (Option) o;
                final Option option2 = (Option) o2;
                String key = option.getOpt();
                if (key == null) {
                    key = option.getLongOpt();
                }
                String key2 = option2.getOpt();
                if (key2 == null) {
                    key2 = option2.getLongOpt();
                }
                return key.compareToIgnoreCase(key2);
            }
            case 20: {
                // The arguments are swapped, so constructors with more parameters come first: a
                // three-parameter constructor sorts before a one-parameter one.
                return ComparisonsKt.compareValues(((Constructor)o2).getParameterTypes().length, ((Constructor)o).getParameterTypes().length);
            }
            case 19: {
                // Natural order of the elements themselves; o must implement Comparable.
                return ((Comparable)o).compareTo(o2);
            }
            case 18: {
                return ComparisonsKt.compareValues(((Sponsor)o).order, ((Sponsor)o2).order);
            }
            case 17: {
                // Both dates are wrapped in Joda DateTime and compared chronologically, earliest
                // day first.
                return ComparisonsKt.compareValues(new DateTime(((MyScheduleModel)o).day.date), new DateTime(((MyScheduleModel)o2).day.date));
            }
            case 16: {
                return ComparisonsKt.compareValues(((SpeakerDomainModel)o).order, ((SpeakerDomainModel)o2).order);
            }
            case 15: {
                // Negating the timestamps reverses the order, newest first: 200 becomes -200 and
                // sorts before 100, which becomes -100.
                return ComparisonsKt.compareValues(-((TormeTorDomainModel)o).createdAtTimestamp, -((TormeTorDomainModel)o2).createdAtTimestamp);
            }
            case 14: {
                return ComparisonsKt.compareValues(((LeaderBoardEntry)o).position, ((LeaderBoardEntry)o2).position);
            }
            case 13: {
                return ComparisonsKt.compareValues(new DateTime(((EventDayDB)o).date), new DateTime(((EventDayDB)o2).date));
            }
            case 12: {
                return ComparisonsKt.compareValues(((PelbeNorLeaderBoardEntryResponse)o).getPlace(), ((PelbeNorLeaderBoardEntryResponse)o2).getPlace());
            }
            case 11: {
                // Negation again gives descending order, so the largest total amount comes first.
                return ComparisonsKt.compareValues(-((TelvaRenLeaderBoardEntryResponse)o).getTotalAmount(), -((TelvaRenLeaderBoardEntryResponse)o2).getTotalAmount());
            }
            case 10: {
                return ComparisonsKt.compareValues(((QuizAnswerDB)o).order, ((QuizAnswerDB)o2).order);
            }
            case 9: {
                return ComparisonsKt.compareValues(((ExhibitorContactPersonDB)o).order, ((ExhibitorContactPersonDB)o2).order);
            }
            case 8: {
                return ComparisonsKt.compareValues(((SpeakerDB)o).order, ((SpeakerDB)o2).order);
            }
            case 7: {
                return ComparisonsKt.compareValues(((SpeakerCategoryWithSpeakers)o).speakerOrder.order, ((SpeakerCategoryWithSpeakers)o2).speakerOrder.order);
            }
            case 6: {
                return ComparisonsKt.compareValues(((SpeakerCategoryDB)o).order, ((SpeakerCategoryDB)o2).order);
            }
            case 5: {
                return ComparisonsKt.compareValues(((ResourceDB)o).order, ((ResourceDB)o2).order);
            }
            case 4: {
                return ComparisonsKt.compareValues(((ResourceCategoryWithResources)o).category.order, ((ResourceCategoryWithResources)o2).category.order);
            }
            case 3: {
                return ComparisonsKt.compareValues(((ITag)o).getPriority(), ((ITag)o2).getPriority());
            }
            case 2: {
                // Cases 2 and 3 apply the same ascending priority order.
                return ComparisonsKt.compareValues(((ITag)o).getPriority(), ((ITag)o2).getPriority());
            }
            case 0:
            case 1: {
                // Ascending answer order; RatingChangeListener sorts rating answers with index 1.
                return ComparisonsKt.compareValues(((AgendaSessionRatingAnswerDomainModel)o).order, ((AgendaSessionRatingAnswerDomainModel)o2).order);
            }
        }
    }

    public SortComparator() {
        // 21 has no explicit case, so this constructor yields the Option ordering of the default
        // branch.
        this(21);
    }
}

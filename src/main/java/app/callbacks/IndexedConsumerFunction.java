/*
 * Lets one Kotlin Function1 serve as either an RxJava Consumer or an RxJava Function, with the
 * index fixed at construction. accept hands the item to the function and ignores the result. apply
 * returns the result cast to the type named by the index, covering list, inbox, agenda, partner,
 * photo, map, meeting, speaker, quiz, login and credential models as well as Boolean. The two
 * paths differ in how they guard against a null function.
 */
package app.callbacks;

import com.quaderel.data.database.model.quiz.QuizResultDB;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import java.util.List;

import app.agenda.AgendaSessionInsertModel;
import app.auth.AuthorizedCredentials;
import app.inbox.model.PagedInboxMessages;
import app.partners.PartnersCategoriesWithPartnersAndContactPersonsDB;
import app.elroro.PhotosWithUsers;
import auth.body.LoginDomainModel;
import business.matching.models.PelraVanMeetingsWithUsers;
import interactivemap2.InteractiveMapPackage;
import kotlin.jvm.internal.Intrinsics;
import speaker.SpeakerWithSpeakerDetails;

import kotlin.jvm.functions.Function1;

/**
 * Wraps one function and, depending on the index, either passes values to it as a consumer
 * or maps values through it and casts the result to the expected type.
 */
public final class IndexedConsumerFunction implements Function, Consumer {

    /**
     * The wrapped callback. apply null-checks it on every branch, but accept checks it only for
     * indices 0 and 1.
     */
    public final Function1 function;
    /**
     * In accept, index 0, index 1 and all other values differ only in whether the null check runs.
     * In apply, the index chooses the cast for the result.
     */
    public final int index;

    public IndexedConsumerFunction(int index, Function1 function) {
        this.index = index;
        this.function = function;
    }

    @Override
    public void accept(Object t) {
        final Function1 function = this.function;
        // Indices 0 and 1 null-check the function first; every other value only calls it.
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            // With any other index and a null function, invoke throws NullPointerException
            // directly rather than through the named-parameter check.
            default:
                function.invoke(t);
                return;
        }
    }

    @Override
    public final Object apply(final Object t) {
        final Function1 function = this.function;
        // Each value from 0 to 28 has its own case, so the default only covers negative indices
        // and indices above 28. A result of another type than the cast names throws
        // ClassCastException, while null passes through.
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            case 1:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (PagedInboxMessages) function.invoke(t);
            case 2:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Indices 2, 10, 14 and 15 expect an AgendaSessionInsertModel.
                return (AgendaSessionInsertModel) function.invoke(t);
            case 3:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (PartnersCategoriesWithPartnersAndContactPersonsDB) function.invoke(t);
            case 4:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (PhotosWithUsers) function.invoke(t);
            case 5:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            case 6:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (InteractiveMapPackage) function.invoke(t);
            case 7:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            case 8:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Indices 8, 16, 18, 20, 21, 22 and 23 expect a Boolean.
                return (Boolean) function.invoke(t);
            case 9:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            case 10:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (AgendaSessionInsertModel) function.invoke(t);
            case 11:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (PelraVanMeetingsWithUsers) function.invoke(t);
            case 12:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SpeakerWithSpeakerDetails) function.invoke(t);
            case 13:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Index 13 is the only branch that expects a QuizResultDB.
                return (QuizResultDB) function.invoke(t);
            case 14:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (AgendaSessionInsertModel) function.invoke(t);
            case 15:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (AgendaSessionInsertModel) function.invoke(t);
            case 16:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(t);
            case 17:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            case 18:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(t);
            case 19:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            case 20:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(t);
            case 21:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(t);
            case 22:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(t);
            case 23:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(t);
            case 24:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            case 25:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Indices 25, 26 and 28 expect a LoginDomainModel, and so does the default branch.
                return (LoginDomainModel) function.invoke(t);
            case 26:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (LoginDomainModel) function.invoke(t);
            case 27:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Index 27 is the only branch that expects AuthorizedCredentials.
                return (AuthorizedCredentials) function.invoke(t);
            case 28:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (LoginDomainModel) function.invoke(t);
            default:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (LoginDomainModel) function.invoke(t);
        }
    }
}

package app.booking.reservation;

import androidx.arch.core.util.Function;

import com.quaderel.app.ui.event.booking.reservation.BookingReservationViewModel;
import com.quaderel.app.ui.event.interactivemap.InteractiveMapViewModel;
import com.quaderel.app.ui.event.tormetor.formeditor.TormeTorFormEditViewModel;
import com.quaderel.app.ui.event.tormetor.newlead.NewLeadViewModel;
import com.quaderel.app.ui.global.user.UserActionsViewModel;
import com.quaderel.data.database.model.notification.NotificationDB;
import com.quaderel.data.mapper.DataModelMapper;
import com.quaderel.domain.tormetor.model.TormeTorFormDomainModel;
import com.quaderel.domain.user.model.EventUserDomainModel;

import java.util.List;

import kotlin.Pair;

import optional.BannerOptional;
import checks.RuntimeChecks;

/**
 * Shared Function whose classId selects one of several unrelated mappings; the cast in each case
 * assumes the caller feeds the matching input type, otherwise apply throws ClassCastException.
 */
public final class ViewModelMapper implements Function {

    public final int classId;

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        switch (this.classId) {
            case 0:
                return BookingReservationViewModel.distinctBuildings((List) obj);
            case 1:
                return InteractiveMapViewModel.extractMapNames((List) obj);
            case 2:
                return TormeTorFormEditViewModel.formTitle$lambda$0((TormeTorFormDomainModel) obj);
            case 3:
                return TormeTorFormEditViewModel.formDefault$lambda$1((TormeTorFormDomainModel) obj);
            case 4:
                return NewLeadViewModel.emailTransformation$lambda$11((Pair) obj);
            case 5:
                return NewLeadViewModel.phoneTransformation$lambda$13((Pair) obj);
            case 6:
                return UserActionsViewModel.mapOptionalFlag((BannerOptional) obj);
            case 7:
                return UserActionsViewModel.commonModules$lambda$0((EventUserDomainModel) obj);
            case 8:
                return UserActionsViewModel.hasUserActions((EventUserDomainModel) obj);
            case 9:
                // Maps a count to true only when it is strictly positive; zero and negative counts
                // give false. A null count fails the check below.
                Integer num = (Integer) obj;
                RuntimeChecks.checkNotNullExpressionValue(num, "count");
                return Boolean.valueOf(num.intValue() > 0);
            case 10:
                NotificationDB notificationDB = (NotificationDB) obj;
                RuntimeChecks.checkNotNullExpressionValue(notificationDB, "it");
                return DataModelMapper.INSTANCE.toDomainNotification(notificationDB);
            // Ids 10 and above all map a notification row to its domain model, the same work as
            // case 10.
            default:
                NotificationDB notificationDB2 = (NotificationDB) obj;
                RuntimeChecks.checkNotNullExpressionValue(notificationDB2, "it");
                return DataModelMapper.INSTANCE.toDomainNotification(notificationDB2);
        }
    }

    public ViewModelMapper(int i) {
        this.classId = i;
    }
}

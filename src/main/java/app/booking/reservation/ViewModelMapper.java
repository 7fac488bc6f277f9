/*
 * Bundles small data transforms behind the androidx Function interface, chosen by an integer id
 * fixed at construction. Each id casts its input to the expected type and returns a derived value:
 * buildings, names, form fields, contact details, flags, filtered components or notifications. Ids
 * above 10 reuse the notification conversion of id 10.
 */
package app.booking.reservation;

import androidx.arch.core.util.Function;

import com.quaderel.app.ui.event.booking.reservation.BookingReservationViewModel;
import com.quaderel.data.database.model.notification.NotificationDB;
import com.quaderel.data.mapper.DataModelMapper;
import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.tormetor.model.TormeTorDomainModel;
import com.quaderel.domain.tormetor.model.TormeTorFormDomainModel;
import com.quaderel.domain.user.model.EventUserDomainModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import interactivemapmodel.LeaderBoardEntry;
import optional.BannerOptional;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelMapper implements Function {

    public final int classId;

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        switch (this.classId) {
            case 0:
                return BookingReservationViewModel.distinctBuildings((List) obj);
            case 1: {
                // Maps each LeaderBoardEntry to its name, keeping order, into a list presized to
                // the input size. An empty input gives an empty list.
                List maps = (List) obj;
                ArrayList names = new ArrayList(maps.size());
                for (Object map : maps) {
                    names.add(((LeaderBoardEntry) map).name);
                }
                return names;
            }
            case 2:
                return ((TormeTorFormDomainModel) obj).title;
            case 3:
                return Boolean.valueOf(((TormeTorFormDomainModel) obj).isDefault);
            case 4:
                // Ids 4 and 5 ignore the pair's first element and read contact data from the
                // second.
                return ((TormeTorDomainModel) ((Pair) obj).getSecond()).getEmail();
            case 5:
                return ((TormeTorDomainModel) ((Pair) obj).getSecond()).getPhoneNumber();
            case 6:
                // True only when the optional holds a non-null value.
                return Boolean.valueOf(((BannerOptional) obj).value != null);
            case 7: {
                // Keeps, in order, only the components whose componentName equals the fixed name
                // below. An empty result means none match.
                ArrayList commonComponents = new ArrayList();
                for (Object component : ((EventUserDomainModel) obj).components) {
                    if (((ComponentDomainModel) component).componentName.equals("PelraVanComponent")) {
                        commonComponents.add(component);
                    }
                }
                return commonComponents;
            }
            case 8:
                // Uses the same test as id 7 but stops at the first match and returns TRUE without
                // scanning the rest.
                for (Object component : ((EventUserDomainModel) obj).components) {
                    if (((ComponentDomainModel) component).componentName.equals("PelraVanComponent")) {
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            case 9:
                Integer num = (Integer) obj;
                // A null count throws. Otherwise any positive count maps to true: 3 gives true,
                // while 0 or -1 give false.
                Intrinsics.checkNotNullExpressionValue(num, "count");
                return Boolean.valueOf(num.intValue() > 0);
            case 10:
                NotificationDB notificationDB = (NotificationDB) obj;
                Intrinsics.checkNotNullExpressionValue(notificationDB, "it");
                return DataModelMapper.INSTANCE.toDomainNotification(notificationDB);
            default:
                NotificationDB notificationDB2 = (NotificationDB) obj;
                Intrinsics.checkNotNullExpressionValue(notificationDB2, "it");
                return DataModelMapper.INSTANCE.toDomainNotification(notificationDB2);
        }
    }

    public ViewModelMapper(int i) {
        this.classId = i;
    }
}

/*
 * Bundles, as a closed set of Parcelable variants, an integer entry point type and the parameters
 * a search needs, so that one value can be written into and rebuilt from an Android Parcel. Each
 * variant passes a fixed entryPointType to the sealed base. The dashboard, my events, see-all
 * events and events near you variants all share 419, so code that must tell them apart has to
 * check the subtype, not the number. Parameterless variants are Kotlin objects whose creators hand
 * back the singleton. The rest are classes that write their fields in writeToParcel and read them
 * back in the same order in their companion CREATOR, and define equals and hashCode over every
 * field, so a round-tripped config compares equal to the one that was written.
 */
package com.quaderel.app.ui.global.search

import android.os.Parcel
import android.os.Parcelable
import com.quaderel.app.ui.event.attendees.AttendeesSource
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel

// entryPointType identifies the screen the search was opened from
sealed class SearchConfig(val entryPointType: Int) : Parcelable {

    /**
     * Stateless variant: as an object there is only one instance, so the default identity-based
     * equals and hashCode are enough and no overrides are needed.
     */
    object DashboardSearchConfig : SearchConfig(entryPointType = 419) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes a constant 1; the creator below never reads the parcel, so this value is not
            // read back by this variant.
            out.writeInt(1)
        }

        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<DashboardSearchConfig> =
            object : Parcelable.Creator<DashboardSearchConfig> {

                // Returns the existing singleton instead of building a new one, keeping a single
                // instance in the process after a round trip.
                override fun createFromParcel(source: Parcel): DashboardSearchConfig {
                    return DashboardSearchConfig
                }

                // Required by Parcelable.Creator for typed arrays; the slots start as null and are
                // filled by the caller.
                override fun newArray(size: Int): Array<DashboardSearchConfig?> =
                    arrayOfNulls(size)
            }
    }

    /**
     * Same entryPointType (419) as the dashboard variant; only the Kotlin type separates the two.
     */
    object MyEventsSearchConfig : SearchConfig(entryPointType = 419) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Same constant-int pattern as the other singletons; nothing here depends on its value
            // when reading.
            out.writeInt(1)
        }

        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<MyEventsSearchConfig> =
            object : Parcelable.Creator<MyEventsSearchConfig> {

                override fun createFromParcel(source: Parcel): MyEventsSearchConfig {
                    return MyEventsSearchConfig
                }

                override fun newArray(size: Int): Array<MyEventsSearchConfig?> =
                    arrayOfNulls(size)
            }
    }

    /**
     * Singleton variant with entryPointType 429 and no parameters to carry.
     */
    object MyScheduleSearchConfig : SearchConfig(entryPointType = 429) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<MyScheduleSearchConfig> =
            object : Parcelable.Creator<MyScheduleSearchConfig> {

                override fun createFromParcel(source: Parcel): MyScheduleSearchConfig {
                    // Ignores the parcel and returns the one shared instance.
                    return MyScheduleSearchConfig
                }

                override fun newArray(size: Int): Array<MyScheduleSearchConfig?> =
                    arrayOfNulls(size)
            }
    }

    /**
     * Carries a component id, a resource category id and a flag, all of which go into the parcel,
     * equals and hashCode.
     */
    class ResourcesSearchConfig(
        val componentId: Int,
        val resourceCategoryId: Int,
        val searchFromCategory: Boolean,
    ) : SearchConfig(entryPointType = 437) {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Field order on the wire is componentId, flag, resourceCategoryId, which differs from the
         * constructor order; the creator below must read in exactly this sequence or the two ints
         * would swap.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeInt(componentId)
                // The Boolean is stored as an int; the reader treats only 1 as true, so any other
                // stored value comes back false.
                writeInt(if (searchFromCategory) 1 else 0)
                writeInt(resourceCategoryId)
            }
        }

        override fun toString(): String {
            return "ResourcesSearchConfig(componentId=$componentId" +
                ", searchFromCategory=$searchFromCategory" +
                ", resourceCategoryId=$resourceCategoryId)"
        }

        /**
         * Compares all three fields; instances of other SearchConfig subtypes are never equal even
         * with matching ids.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResourcesSearchConfig) return false

            if (componentId != other.componentId) return false
            if (searchFromCategory != other.searchFromCategory) return false
            if (resourceCategoryId != other.resourceCategoryId) return false

            return true
        }

        /**
         * Combines fields with the usual multiply-by-31 scheme; for componentId 5,
         * searchFromCategory true, resourceCategoryId 7 it gives 5, then 31*5+1=156, then
         * 31*156+7=4843.
         */
        override fun hashCode(): Int {
            var result = componentId
            result = 31 * result + if (searchFromCategory) 1 else 0
            result = 31 * result + resourceCategoryId
            return result
        }

        @SuppressWarnings("unused")
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ResourcesSearchConfig> =
                object : Parcelable.Creator<ResourcesSearchConfig> {

                    // Kotlin evaluates named arguments in the order written at the call site, so
                    // these reads run as componentId, flag, category, matching writeToParcel even
                    // though the constructor declares the category before the flag.
                    override fun createFromParcel(source: Parcel): ResourcesSearchConfig {
                        return ResourcesSearchConfig(
                            componentId = source.readInt(),
                            searchFromCategory = source.readInt() == 1,
                            resourceCategoryId = source.readInt()
                        )
                    }

                    override fun newArray(size: Int): Array<ResourcesSearchConfig?> =
                        arrayOfNulls(size)
                }
        }
    }

    /**
     * initialSearchQuery may be null; every member of this class handles that case.
     */
    class ExhibitorSearchConfig(
        val componentId: Int,
        val initialSearchQuery: String?,
    ) : SearchConfig(entryPointType = 425) {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * componentId first, then the query string; the creator reads in the same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeInt(componentId)
                // Parcel.writeString accepts null and readString returns null for it, so a missing
                // query round-trips as null rather than an empty string.
                writeString(initialSearchQuery)
            }
        }

        override fun toString(): String {
            return "ExhibitorSearchConfig(" +
                "componentId=$componentId, initialSearchQuery=$initialSearchQuery)"
        }

        /**
         * The nullable query is compared with Kotlin's null-aware equality, so two null queries
         * are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ExhibitorSearchConfig) return false

            if (componentId != other.componentId) return false
            if (initialSearchQuery != other.initialSearchQuery) return false

            return true
        }

        /**
         * A null query contributes 0, so componentId 3 with no query hashes to 31*3+0=93.
         */
        override fun hashCode(): Int {
            var result = componentId
            result = 31 * result + (initialSearchQuery?.hashCode() ?: 0)
            return result
        }

        @SuppressWarnings("unused")
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ExhibitorSearchConfig> =
                object : Parcelable.Creator<ExhibitorSearchConfig> {

                    override fun createFromParcel(source: Parcel): ExhibitorSearchConfig {
                        return ExhibitorSearchConfig(
                            componentId = source.readInt(),
                            initialSearchQuery = source.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<ExhibitorSearchConfig?> =
                        arrayOfNulls(size)
                }
        }
    }

    /**
     * Carries a component id and an EventColorsDomainModel; the model travels through Java
     * serialization rather than field-by-field parcelling.
     */
    class JalveTecSearchConfig(
        val componentId: Int,
        val eventColors: EventColorsDomainModel,
    ) : SearchConfig(entryPointType = 431) {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * writeSerializable requires the colors model to be java.io.Serializable and stores its
         * whole object graph, which is bulkier than writing its fields as ints.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(componentId)
            out.writeSerializable(eventColors)
        }

        override fun toString(): String {
            return "JalveTecSearchConfig(componentId=$componentId, eventColors=$eventColors)"
        }

        /**
         * Equality of the colors part defers to whatever equals EventColorsDomainModel defines.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is JalveTecSearchConfig) return false

            if (componentId != other.componentId) return false
            if (eventColors != other.eventColors) return false

            return true
        }

        /**
         * Hash is 31*componentId plus the colors model's own hash.
         */
        override fun hashCode(): Int {
            var result = componentId
            result = 31 * result + eventColors.hashCode()
            return result
        }

        @SuppressWarnings("unused")
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<JalveTecSearchConfig> =
                object : Parcelable.Creator<JalveTecSearchConfig> {

                    // The cast is to a non-generic type, so it is fully checked at runtime; if the
                    // parcel yields null or another class, the cast throws instead of producing a
                    // config.
                    @Suppress("UNCHECKED_CAST")
                    override fun createFromParcel(source: Parcel): JalveTecSearchConfig {
                        // Reads componentId before the serialized colors, mirroring the write
                        // order.
                        return JalveTecSearchConfig(
                            componentId = source.readInt(),
                            eventColors = source.readSerializable() as EventColorsDomainModel
                        )
                    }

                    override fun newArray(size: Int): Array<JalveTecSearchConfig?> =
                        arrayOfNulls(size)
                }
        }
    }

    /**
     * Single-int variant; hashCode is the componentId itself, so two configs with the same id hash
     * and compare alike.
     */
    class InteractiveMapSearchConfig(
        val componentId: Int,
    ) : SearchConfig(entryPointType = 439) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Only the component id is stored; the creator reads one int back.
            out.writeInt(componentId)
        }

        override fun toString(): String {
            return "InteractiveMapSearchConfig(componentId=$componentId)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InteractiveMapSearchConfig) return false

            if (componentId != other.componentId) return false

            return true
        }

        /**
         * Returns the id unchanged, which is consistent with equals checking only that field.
         */
        override fun hashCode(): Int {
            return componentId
        }

        @SuppressWarnings("unused")
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<InteractiveMapSearchConfig> =
                object : Parcelable.Creator<InteractiveMapSearchConfig> {

                    override fun createFromParcel(source: Parcel): InteractiveMapSearchConfig {
                        return InteractiveMapSearchConfig(source.readInt())
                    }

                    override fun newArray(size: Int): Array<InteractiveMapSearchConfig?> =
                        arrayOfNulls(size)
                }
        }
    }

    /**
     * Singleton variant with entryPointType 440.
     */
    object TicketReservationSearchConfig :
        SearchConfig(entryPointType = 440) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<TicketReservationSearchConfig> =
            object : Parcelable.Creator<TicketReservationSearchConfig> {

                override fun createFromParcel(source: Parcel): TicketReservationSearchConfig {
                    // No fields to restore, so the shared instance is returned.
                    return TicketReservationSearchConfig
                }

                override fun newArray(size: Int): Array<TicketReservationSearchConfig?> =
                    arrayOfNulls(size)
            }
    }

    /**
     * Singleton variant with entryPointType 427.
     */
    object GeneralScheduleSearchConfig :
        SearchConfig(entryPointType = 427) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<GeneralScheduleSearchConfig> =
            object : Parcelable.Creator<GeneralScheduleSearchConfig> {

                override fun createFromParcel(source: Parcel): GeneralScheduleSearchConfig {
                    // Returns the shared instance; the written constant is not consulted.
                    return GeneralScheduleSearchConfig
                }

                override fun newArray(size: Int): Array<GeneralScheduleSearchConfig?> =
                    arrayOfNulls(size)
            }
    }

    /**
     * Wraps a single AttendeesSource, which must be Serializable because writeToParcel passes it
     * to writeSerializable.
     */
    class AttendeesSearchConfig(
        val attendeesSource: AttendeesSource,
    ) : SearchConfig(entryPointType = 438) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The whole source object goes through Java serialization; it is the only value in
            // this variant's parcel.
            out.writeSerializable(attendeesSource)
        }

        override fun toString(): String {
            return "AttendeesSearchConfig(attendeesSource=$attendeesSource)"
        }

        /**
         * Delegates equality to AttendeesSource's own equals, so the result depends on how that
         * type defines it.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AttendeesSearchConfig) return false

            if (attendeesSource != other.attendeesSource) return false

            return true
        }

        override fun hashCode(): Int {
            return attendeesSource.hashCode()
        }

        @SuppressWarnings("unused")
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AttendeesSearchConfig> =
                object : Parcelable.Creator<AttendeesSearchConfig> {

                    @Suppress("UNCHECKED_CAST")
                    override fun createFromParcel(source: Parcel): AttendeesSearchConfig {
                        // Checked cast of the deserialized value; a null or differently typed
                        // value makes it throw rather than return a config.
                        return AttendeesSearchConfig(source.readSerializable() as AttendeesSource)
                    }

                    override fun newArray(size: Int): Array<AttendeesSearchConfig?> = arrayOfNulls(
                        size
                    )
                }
        }
    }

    /**
     * Holds an event id and a component id, written and read as two ints in declaration order.
     */
    class ComponentAttendeesSearchConfig(
        val eventId: Int,
        val componentId: Int,
    ) : SearchConfig(entryPointType = 443) {

        override fun describeContents(): Int = 0

        /**
         * eventId is written before componentId; the creator relies on that order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeInt(eventId)
                writeInt(componentId)
            }
        }

        override fun toString(): String {
            return "ComponentAttendeesSearchConfig(" +
                "eventId=$eventId, componentId=$componentId)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ComponentAttendeesSearchConfig) return false

            if (eventId != other.eventId) return false
            if (componentId != other.componentId) return false

            return true
        }

        /**
         * For eventId 2 and componentId 9 the hash is 31*2+9=71.
         */
        override fun hashCode(): Int {
            var result = eventId
            result = 31 * result + componentId
            return result
        }

        @SuppressWarnings("unused")
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ComponentAttendeesSearchConfig> =
                object : Parcelable.Creator<ComponentAttendeesSearchConfig> {

                    override fun createFromParcel(source: Parcel): ComponentAttendeesSearchConfig {
                        // Named arguments run in written order, so eventId is read first, as it
                        // was written.
                        return ComponentAttendeesSearchConfig(
                            eventId = source.readInt(),
                            componentId = source.readInt()
                        )
                    }

                    override fun newArray(size: Int): Array<ComponentAttendeesSearchConfig?> =
                        arrayOfNulls(size)
                }
        }
    }

    /**
     * Singleton variant with entryPointType 423.
     */
    object FriendsSearchConfig : SearchConfig(entryPointType = 423) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<FriendsSearchConfig> =
            object : Parcelable.Creator<FriendsSearchConfig> {

                override fun createFromParcel(source: Parcel): FriendsSearchConfig {
                    // Returns the shared instance without reading from the parcel.
                    return FriendsSearchConfig
                }

                override fun newArray(size: Int): Array<FriendsSearchConfig?> = arrayOfNulls(size)
            }
    }

    /**
     * Single-int variant with entryPointType 436; the component id is the whole state.
     */
    class VenuesSearchConfig(
        val componentId: Int,
    ) : SearchConfig(entryPointType = 436) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // One int on the wire; the creator reads exactly one back.
            out.writeInt(componentId)
        }

        override fun toString(): String {
            return "VenuesSearchConfig(componentId=$componentId)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VenuesSearchConfig) return false

            if (componentId != other.componentId) return false

            return true
        }

        /**
         * Hash equals the component id, matching the one-field equals.
         */
        override fun hashCode(): Int {
            return componentId
        }

        @SuppressWarnings("unused")
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<VenuesSearchConfig> =
                object : Parcelable.Creator<VenuesSearchConfig> {

                    override fun createFromParcel(source: Parcel): VenuesSearchConfig {
                        return VenuesSearchConfig(source.readInt())
                    }

                    override fun newArray(size: Int): Array<VenuesSearchConfig?> =
                        arrayOfNulls(size)
                }
        }
    }

    /**
     * Single-int variant with entryPointType 435, same layout as the venues variant.
     */
    class SpeakersSearchConfig(
        val componentId: Int,
    ) : SearchConfig(entryPointType = 435) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(componentId)
        }

        override fun toString(): String {
            return "SpeakersSearchConfig(componentId=$componentId)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SpeakersSearchConfig) return false

            if (componentId != other.componentId) return false

            return true
        }

        /**
         * Hash is the component id itself.
         */
        override fun hashCode(): Int {
            return componentId
        }

        @SuppressWarnings("unused")
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SpeakersSearchConfig> =
                object : Parcelable.Creator<SpeakersSearchConfig> {

                    override fun createFromParcel(source: Parcel): SpeakersSearchConfig {
                        return SpeakersSearchConfig(source.readInt())
                    }

                    override fun newArray(size: Int): Array<SpeakersSearchConfig?> =
                        arrayOfNulls(size)
                }
        }
    }

    /**
     * Carries a check-in user source passed through Java serialization.
     */
    class UserCheckInSearchConfig(
        val source: CheckInUserSourceDomainModel,
    ) : SearchConfig(entryPointType = 441) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Requires CheckInUserSourceDomainModel to be Serializable; its full object graph is
            // written.
            out.writeSerializable(source)
        }

        override fun toString(): String {
            return "UserCheckInSearchConfig(source=$source)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserCheckInSearchConfig) return false

            if (source != other.source) return false

            return true
        }

        /**
         * Hash comes straight from the source model, consistent with equals comparing only that
         * field.
         */
        override fun hashCode(): Int {
            return source.hashCode()
        }

        @SuppressWarnings("unused")
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UserCheckInSearchConfig> =
                object : Parcelable.Creator<UserCheckInSearchConfig> {

                    // Inside this method source is the Parcel parameter, which shadows the field
                    // of the same name on the class.
                    override fun createFromParcel(source: Parcel): UserCheckInSearchConfig {
                        // The deserialized value is cast without a null check, so a null or
                        // wrongly typed value throws here.
                        return UserCheckInSearchConfig(
                            source.readSerializable() as CheckInUserSourceDomainModel
                        )
                    }

                    override fun newArray(size: Int): Array<UserCheckInSearchConfig?> =
                        arrayOfNulls(size)
                }
        }
    }

    /**
     * Single-int variant with entryPointType 442.
     */
    class PartnersSearchConfig(
        val componentId: Int,
    ) : SearchConfig(entryPointType = 442) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(componentId)
        }

        override fun toString(): String {
            return "PartnersSearchConfig(componentId=$componentId)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PartnersSearchConfig) return false

            if (componentId != other.componentId) return false

            return true
        }

        /**
         * Returns the component id as the hash.
         */
        override fun hashCode(): Int {
            return componentId
        }

        @SuppressWarnings("unused")
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PartnersSearchConfig> =
                object : Parcelable.Creator<PartnersSearchConfig> {

                    override fun createFromParcel(source: Parcel): PartnersSearchConfig {
                        return PartnersSearchConfig(source.readInt())
                    }

                    override fun newArray(size: Int): Array<PartnersSearchConfig?> =
                        arrayOfNulls(size)
                }
        }
    }

    /**
     * Holds a type id and shares entryPointType 419 with the dashboard, my events and events near
     * you variants.
     */
    class SeeAllEventsSearchConfig(
        val typeId: Int,
    ) : SearchConfig(entryPointType = 419) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Only typeId goes into the parcel; the creator reads one int back into the
            // constructor.
            out.writeInt(typeId)
        }

        override fun toString(): String {
            return "SeeAllEventsSearchConfig(typeId=$typeId)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SeeAllEventsSearchConfig) return false

            if (typeId != other.typeId) return false

            return true
        }

        /**
         * Hash is the typeId itself.
         */
        override fun hashCode(): Int {
            return typeId
        }

        @SuppressWarnings("unused")
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SeeAllEventsSearchConfig> =
                object : Parcelable.Creator<SeeAllEventsSearchConfig> {

                    override fun createFromParcel(source: Parcel): SeeAllEventsSearchConfig {
                        return SeeAllEventsSearchConfig(source.readInt())
                    }

                    override fun newArray(size: Int): Array<SeeAllEventsSearchConfig?> =
                        arrayOfNulls(size)
                }
        }
    }

    /**
     * Carries a pair of doubles; kotlin.Pair implements Serializable, which is what allows
     * writeSerializable below.
     */
    class EventsNearYouSearchConfig(
        val coordinates: Pair<Double, Double>,
    ) : SearchConfig(entryPointType = 419) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The pair is stored through Java serialization rather than as two doubles.
            out.writeSerializable(coordinates)
        }

        override fun toString(): String {
            return "EventsNearYouSearchConfig(coordinates=$coordinates)"
        }

        /**
         * Pair is a data class, so equality compares both components.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EventsNearYouSearchConfig) return false

            if (coordinates != other.coordinates) return false

            return true
        }

        /**
         * Uses Pair's data-class hash, built from both doubles.
         */
        override fun hashCode(): Int {
            return coordinates.hashCode()
        }

        @SuppressWarnings("unused")
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EventsNearYouSearchConfig> =
                object : Parcelable.Creator<EventsNearYouSearchConfig> {

                    // The suppression is needed because the Pair type arguments are erased at
                    // runtime; the cast checks only that the value is a Pair, and a wrong element
                    // type would surface only when a component is read as Double.
                    @Suppress("UNCHECKED_CAST")
                    override fun createFromParcel(source: Parcel): EventsNearYouSearchConfig {
                        return EventsNearYouSearchConfig(
                            coordinates = source.readSerializable() as Pair<Double, Double>
                        )
                    }

                    override fun newArray(size: Int): Array<EventsNearYouSearchConfig?> =
                        arrayOfNulls(size)
                }
        }
    }
}

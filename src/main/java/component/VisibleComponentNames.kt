package component

/** The component names the app has screens for; the side menu and the event loader know no others. */
object VisibleComponentNames {

    @JvmField
    val names = setOf(
        "AgendaComponent", "SpeakerComponent", "AttendeesComponent", "AudioVisualComponent", "NewsSocialMediaComponent",
        "InteractiveMapComponent", "SurveyQuizComponent", "PrivaRioComponent", "GamificationComponent", "TreasureHuntComponent",
        "BralaVoComponent", "PartnerComponent", "WwwResourcesComponent", "ExhibitorComponent", "VenueComponent",
        "EventInfoComponent", "QrCodeComponent", "TaxiComponent", "BookingComponent", "HelpDeskComponent", "ModeratorComponent",
        "AdminComponent", "FormComponent", "TormeTorComponent", "LivioComponent", "PelbeNorComponent", "PelraVanComponent",
        "BannerComponent"
    )
}

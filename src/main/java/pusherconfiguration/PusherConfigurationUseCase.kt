package pusherconfiguration

/**
 * The Pusher set-up step PusherViewModel is built with. The connection settings themselves come
 * with the Pusher client that PusherChannelManager holds, so this carries no state.
 */
class PusherConfigurationUseCase

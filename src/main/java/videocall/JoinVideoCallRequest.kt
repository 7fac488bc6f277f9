package videocall

/** The user, by uuid, to start a video call with. */
class JoinVideoCallRequest(@JvmField val toUserUuid: String)

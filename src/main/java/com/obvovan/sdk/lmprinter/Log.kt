package com.obvovan.sdk.lmprinter

import android.annotation.SuppressLint

class Log(val timeStamp: String, val level: Level, val errorDescription: String, val errorCode: Int, val whereCause: String, val identificationCode: String) {
    /**
     * Log level with its numeric ID.
     */
    enum class Level(var iD: Int){
        Notice(1),
        Warning(2),
        Error(3);
        companion object {
            /**
             * Looks up the level with the given ID.
             *
             * @return the matching level, or null if none matches
             */
            @JvmStatic
            fun valueOf(id: Int): Level? {
                // An ID with no match, such as 0 or 4, gives null instead of throwing like the
                // String-based valueOf.
                for(level in values()){
                    if(id == level.iD){
                        return level
                    }
                }
                return null
            }
        }
    }

    @SuppressLint("DefaultLocale")
    override fun toString(): String {
        return "%s %s %s %d : %s (%s)".format(
            timeStamp,
            whereCause,
            level.name,
            errorCode,
            errorDescription,
            identificationCode
        )
    }

}

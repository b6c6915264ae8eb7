/*
 * Keeps session timing and identity fields as named properties of a OneSignal Model, so each
 * Kotlin property reads and writes the model's property map under its own key rather than using a
 * backing field.
 */
package session

import com.onesignal.common.modeling.Model

class SessionData : Model() {

    /**
     * Reads return 0L while the key is unset, and activeDuration and focusTime use the same
     * default.
     */
    var startTime: Long
        get() = getLongProperty("startTime") { 0L }
        set(value) {
            setLongProperty("startTime", value)
        }

    var activeDuration: Long
        get() = getLongProperty("activeDuration") { 0L }
        set(value) {
            setLongProperty("activeDuration", value)
        }

    var sessionId: String
        get() = getStringProperty("sessionId")
        set(value) {
            setStringProperty("sessionId", value)
        }

    var focusTime: Long
        get() = getLongProperty("focusTime") { 0L }
        set(value) {
            setLongProperty("focusTime", value)
        }

    /**
     * Defaults to true while unset, so a fresh model counts as valid until something sets it to
     * false.
     */
    var isValid: Boolean
        get() = getBooleanProperty("isValid") { true }
        set(value) {
            setBooleanProperty("isValid", value)
        }
}

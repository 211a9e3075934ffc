/*
 * Checks PreferenceImp against Robolectric's SharedPreferences: values outlive the instance,
 * listeners hear each change, secrets stay out of the plain default store, and time values are
 * converted.
 */
package com.framework

import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Instant
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class PreferenceImpTest {

    /**
     * A getter, so each use fetches the default SharedPreferences of the current App.app.
     */
    private val plain get() = PreferenceManager.getDefaultSharedPreferences(App.app)

    @Test
    fun valuesSurviveANewInstanceAndListenersHearEachChange() {
        val prefs: CPreference = PreferenceImp(App.app)
        val events = ArrayList<AccountPropertyChangeEvent>()
        prefs.setBusinessUnit("BU-1")
        // Added after the first setBusinessUnit, so that change goes unheard and the events start
        // with BU-1 to BU-2.
        prefs.addAccountPropertyListener(object : AccountPropertyListener {
            override fun propertyChange(evt: AccountPropertyChangeEvent) { events.add(evt) }
        })
        prefs.setBusinessUnit("BU-2")
        prefs.setPassword("s3cret")

        val again = PreferenceImp(App.app)
        assertEquals("BU-2", again.getBusinessUnit())
        assertEquals("s3cret", again.getPassword())
        // The password is absent from the default store, even though a new instance reads it back.
        assertFalse(plain.contains(PreferenceImp.PROPERTY_PASSWORD))
        assertEquals(listOf(PreferenceImp.PROPERTY_BUSINESS_UNIT to ("BU-1" to "BU-2"),
                            PreferenceImp.PROPERTY_PASSWORD to ("" to "s3cret")),
            events.map { it.propertyName to (it.oldValue to it.newValue) })
    }

    @Test
    fun plainCopyOfASecretMovesToTheEncryptedStoreOnRead() {
        // commit writes synchronously; the first read finds the plain copy, returns it and removes
        // it, and a later instance still reads it from the encrypted store.
        plain.edit().putString(PreferenceImp.PROPERTY_PASSWORD, "old-plain").commit()

        assertEquals("old-plain", PreferenceImp(App.app).getPassword())
        assertFalse(plain.contains(PreferenceImp.PROPERTY_PASSWORD))
        assertEquals("old-plain", PreferenceImp(App.app).getPassword())
    }

    @Test
    fun tokenExpiryIsReadAsUtc() {
        val zone = TimeZone.getDefault()
        // A zone away from UTC would make a local-time parse give a different instant; the finally
        // restores the old zone for other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            val prefs = PreferenceImp(App.app)
            assertEquals(0L, prefs.getTokenExpirationTime().time)
            prefs.setTokenExpirationTime("2024-03-01T12:30:50.580Z")
            assertEquals(Instant.parse("2024-03-01T12:30:50.580Z").toEpochMilli(),
                prefs.getTokenExpirationTime().time)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun nextGeolocationOffsetBecomesADeadlineUnlessNegative() {
        val prefs = PreferenceImp(App.app)
        val before = System.currentTimeMillis()
        prefs.setNextGeolocationInMillSeconds(60_000)
        val after = System.currentTimeMillis()
        assertEquals(60_000L, prefs.getNextGeolocationInMillSeconds())
        val deadline = prefs.getNextGeolocationInMillSecondsSinceJanuary1970()
        // Worked example: if before is t0 and after is t1, the deadline lies between t0 + 60000
        // and t1 + 60000, so the offset is added to the clock at the time it is set.
        assertTrue(deadline in before + 60_000..after + 60_000)

        prefs.setNextGeolocationInMillSeconds(-1)
        // With -1, both getters return -1 rather than a deadline.
        assertEquals(-1L, prefs.getNextGeolocationInMillSeconds())
        assertEquals(-1L, prefs.getNextGeolocationInMillSecondsSinceJanuary1970())
    }
}

/*
 * Checks how ConnectionInfo finds the device's MAC address, and that building the splash view
 * model reports that address to Crashlytics as the user id. The private sources are called by
 * reflection through source. The expected values are rebuilt in the test from the same sources, so
 * the tests pass whatever network files and interfaces the machine has.
 */
package com.prilazo.alto.player.vlc.component.connection

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.prilazo.alto.player.vlc.component.manager.PlayerApplication
import com.prilazo.alto.player.vlc.ui.splash.SplashViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.Inet4Address
import java.net.NetworkInterface

@RunWith(RobolectricTestRunner::class)
class ConnectionInfoTest {

    private val info = ConnectionInfo()

    /** One of the MAC sources, which ConnectionInfo keeps to itself. */
    private fun source(name: String, vararg args: Any) = ConnectionInfo::class.java.declaredMethods
        .first { it.name == name && it.parameterCount == args.size }
        .apply { isAccessible = true }.invoke(info, *args) as String

    @Test
    fun theSplashGivesTheCrashReporterTheMacAsUserId() {
        SplashViewModel(PlayerApplication(RuntimeEnvironment.getApplication()))
        assertEquals(info.getMACAddress(), Firebase.crashlytics.userId)
    }

    @Test
    fun theMacIsTheFirstSourceThatHasOneWithItsNonWordCharactersStripped() {
        // The order in which sources are tried: the eth0 address file, then the efuse file, then
        // the network interfaces.
        val sources = listOf(
            source("getEthernetMacAddress", "/sys/class/net/eth0/address"),
            source("getEthernetMacAddress", "/sys/class/efuse/mac"),
            source("getMacAddress")
        )
        // \W+ removes the colons, so "02:FC:00:0A:BC:01" becomes "02FC000ABC01"; if no source has
        // a value, the result is empty.
        assertEquals((sources.firstOrNull { it.isNotBlank() } ?: "").replace(Regex("\\W+"), ""), info.getMACAddress())
    }

    @Test
    fun aMacFileIsReadUppercaseToSeventeenCharactersAndAMissingOneGivesNothing() {
        // Written in lower case with a trailing newline, both of which the source has to remove.
        val file = File.createTempFile("address", null).apply { writeText("02:fc:00:0a:bc:01\n"); deleteOnExit() }
        assertEquals("02:FC:00:0A:BC:01", source("getEthernetMacAddress", file.path))
        assertEquals("", source("getEthernetMacAddress", file.path + ".missing"))
        // An empty file gives an empty result, as a missing one does.
        file.writeText("")
        assertEquals("", source("getEthernetMacAddress", file.path))
    }

    @Test
    fun theInterfaceMacIsThatOfTheFirstNonLoopbackIPv4AddressInColonSeparatedHexPairs() {
        // Mirrors what the source should do: take the first IPv4 address that is not loopback, and
        // format its interface's hardware bytes as %02X pairs joined with colons, or give "" when
        // there is no such address.
        val address = NetworkInterface.getNetworkInterfaces().toList().flatMap { it.inetAddresses.toList() }
            .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }
        val mac = address?.let { NetworkInterface.getByInetAddress(it).hardwareAddress }
        assertEquals(mac?.joinToString(":") { "%02X".format(it) } ?: "", source("getMacAddress"))
    }
}

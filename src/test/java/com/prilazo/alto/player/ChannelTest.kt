/*
 * Checks the Channel sealed type in three ways: JSON decoding through kotlinx.serialization's
 * polymorphic serializer, stepping through a channel list, and Parcel round trips under
 * Robolectric. The decoding test shows which fields may be left out and what value each one then
 * takes. The stepping test shows how the selected entry moves and which entries are passed over.
 * The parcel test compares what is read back with Channel's own equality. The helper info builds
 * list entries whose name, logo and URL are all derived from the id.
 */
package com.prilazo.alto.player

import android.os.Parcel
import com.prilazo.alto.player.common.entities.player.ClosedCaption
import com.prilazo.alto.player.common.entities.player.ClosedCaptionSize
import com.prilazo.alto.player.domain.entities.iptv.Channel
import com.prilazo.alto.player.domain.entities.iptv.info.ChannelsInfo
import com.prilazo.alto.player.domain.entities.iptv.info.SingleChannelInfo
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChannelTest {
    /**
     * Serializer for the sealed base class, so the "type" field in the JSON picks whether
     * Channel.Channels or Channel.Single is decoded.
     */
    private val serializer = serializer<Channel>()
    /**
     * Prefix of the "type" discriminator; a subclass is named by appending ".Channels" or
     * ".Single".
     */
    private val type = "com.prilazo.alto.player.domain.entities.iptv.Channel"

    /**
     * For example, info("b", select = true) gives id "b", name "name b", logo "logo b", url "url
     * b", selected and not an app.
     */
    private fun info(id: String, select: Boolean = false, isApp: Boolean = false) =
        ChannelsInfo(id, "name $id", "logo $id", "url $id", select, isApp)

    @Test
    fun optionalFieldsTakeTheirDefaultsAndRequiredOnesAreChecked() {
        // Only scheme, an empty closedCaption and one bare list entry are given, so programMode,
        // the caption fields and the entry's select and isApp flags all come from their defaults.
        val channels = Json.decodeFromString(serializer,
            """{"type":"$type.Channels","scheme":"s","closedCaption":{},"list":[{"id":"1","name":"n","logoUrl":"l","url":"u"}]}""") as Channel.Channels
        assertEquals("MultiCast", channels.programMode)
        assertEquals(ClosedCaption(false, ClosedCaptionSize.MEDIUM), channels.closedCaption)
        assertEquals(ChannelsInfo("1", "n", "l", "u", false, false), channels.list[0])

        // Here "mode" supplies programMode, and channelInfo carries no select field.
        val single = Json.decodeFromString(serializer,
            """{"type":"$type.Single","scheme":"s","closedCaption":{"enabled":true,"size":"LARGE"},"channelInfo":{"id":"1","name":"n","logoUrl":"l","url":"u"},"mode":"m"}""") as Channel.Single
        assertEquals("m", single.programMode)
        assertEquals(ClosedCaption(true, ClosedCaptionSize.LARGE), single.closedCaption)
        // A Single's entry decodes as selected even though its JSON has no select field.
        assertTrue(single.channelInfo.isSelect)
        // decoded ones equal (and so parcel as) the ones built from the same fields
        assertEquals(Channel.Channels("s", ClosedCaption(), ArrayList(channels.list)), channels)
        assertEquals(Channel.Single("s", ClosedCaption(true, ClosedCaptionSize.LARGE), single.channelInfo), single)

        // A Channels without list, and a Single whose channelInfo lacks logoUrl, both fail, so
        // neither field has a default.
        assertThrows(MissingFieldException::class.java) {
            Json.decodeFromString(serializer, """{"type":"$type.Channels","scheme":"s","closedCaption":{}}""")
        }
        assertThrows(MissingFieldException::class.java) {
            Json.decodeFromString(serializer,
                """{"type":"$type.Single","scheme":"s","closedCaption":{},"channelInfo":{"id":"1","name":"n","url":"u"}}""")
        }
        // written back, the defaults are left out and the sealed type is kept
        assertEquals(channels.list, (Json.decodeFromString(serializer, Json.encodeToString(serializer, channels)) as Channel.Channels).list)
    }

    @Test
    fun channelsStepThroughTheVisibleEntries() {
        // Four entries: "app" is marked as an app and "b" as selected, so stepping starts at "b"
        // and has to pass over "app".
        val list = listOf(info("a"), info("app", isApp = true), info("b", select = true), info("c"))
        val channels = Channel.Channels("s", ClosedCaption(), ArrayList(list))
        assertEquals("b", channels.currentChannelInfo.id)
        assertTrue(channels.hasPrevChannel())
        // From "b" the next entry is "c", the last one, so hasNextChannel turns false and asking
        // again stays on "c" instead of wrapping round.
        assertEquals("c", channels.nextChannel.id)
        assertFalse(channels.hasNextChannel())
        assertEquals("c", channels.nextChannel.id)
        // Going back skips "app" and reaches "a". At the first entry, prevChannel keeps returning
        // "a".
        assertEquals("b", channels.prevChannel.id)
        assertEquals("a", channels.prevChannel.id)
        assertFalse(channels.hasPrevChannel())
        assertEquals("a", channels.prevChannel.id)
        // The selection is moved on the very entry objects passed in: after stepping ends on "a",
        // only the first entry is marked selected.
        assertEquals(listOf(true, false, false, false), list.map { it.isSelect })

        // A Single has no neighbours, so both step properties return its one entry, the same
        // instance.
        val entry = SingleChannelInfo("1", "n", "l", "u", true, false)
        val single = Channel.Single("s", ClosedCaption(), entry)
        assertFalse(single.hasNextChannel() || single.hasPrevChannel())
        assertSame(entry, single.nextChannel)
        assertSame(entry, single.prevChannel)
    }

    @Test
    fun parcelsGiveTheChannelsBack() {
        // One channel of each subclass, with a caption that is not the default and an app entry,
        // so these values have to survive the parcel.
        val channels = Channel.Channels("s", ClosedCaption(true, ClosedCaptionSize.SMALL), arrayListOf(info("a", select = true), info("b", isApp = true)))
        val single = Channel.Single("s", ClosedCaption(), SingleChannelInfo("1", "n", "l", "u", false, true))
        for (channel in listOf(channels, single)) {
            val parcel = Parcel.obtain()
            // writeParcelable records the class, and readParcelable finds it through the given
            // class loader once the position is reset to 0.
            parcel.writeParcelable(channel, 0)
            parcel.setDataPosition(0)
            assertEquals(channel, parcel.readParcelable<Channel>(Channel::class.java.classLoader))
        }
    }
}

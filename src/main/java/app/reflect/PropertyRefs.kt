package app.reflect

import reflection.KProperty2Type
import kotlin.jvm.internal.PropertyReference2Impl

object PropertyRefs {

    // Property reference with two receivers, owned by this class
    @JvmField
    val properties = arrayOf<KProperty2Type>(
        PropertyReference2Impl(PropertyRefs::class.java),
    )

}

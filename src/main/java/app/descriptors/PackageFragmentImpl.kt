package app.descriptors

import hx.a0_2
import hx.g0_2
import hx.i_2
import hx.u0_2
import ix.g_2
import kotlin.reflect.jvm.internal.impl.name.c_2

abstract class PackageFragmentImpl(
    module: a0_2,
    fqName: c_2
) : DeclarationDescriptorBase(module, g_2.a, fqName.g(), u0_2.a), g0_2 {
    @JvmField
    val fqName: c_2 = fqName
    
    /**
     * Built once at construction, so later changes to module's text are not reflected.
     */
    @JvmField
    val description: String = "package $fqName of $module"
    
    /**
     * Narrows the inherited result; the cast throws if it is not a0_2.
     */
    final override fun f_4(): a0_2 {
        return super.f_4() as a0_2
    }
    
    final override fun <R, D> I(visitor: i_2<R, D>, data: D?): R {
        return visitor.a(this, data)
    }
    
    final override fun c(): c_2 {
        return fqName
    }
    
    override fun i(): u0_2 {
        return u0_2.a
    }
    
    override fun toString(): String = description
}

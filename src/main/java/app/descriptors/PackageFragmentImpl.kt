/*
 * Gives package-fragment descriptors a shared base that subclasses fill with package contents. The
 * constructor registers the module as the containing declaration, with an empty annotation list,
 * the short name of the package path and no source. Visitors are routed to the package-fragment
 * visit method. The full qualified name and a module-aware description are kept for lookups and
 * printing.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationsImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.DeclarationDescriptorNonRootImpl
import kotlin.reflect.jvm.internal.impl.name.FqName

abstract class PackageFragmentImpl(
    module: ModuleDescriptor,
    fqName: FqName
) : DeclarationDescriptorNonRootImpl(module, AnnotationsImpl(emptyList()), fqName.shortNameOrSpecial(), SourceElement.NO_SOURCE), PackageFragmentDescriptor {
    @JvmField
    val fqName: FqName = fqName
    
    /**
     * Computed once at construction and returned by toString.
     */
    @JvmField
    val description: String = "package $fqName of $module"
    
    /**
     * Narrows the inherited result; the cast throws if it is not a ModuleDescriptor.
     */
    final override fun getContainingDeclaration(): ModuleDescriptor {
        return super.getContainingDeclaration() as ModuleDescriptor
    }
    
    /**
     * Double dispatch: the visitor receives this fragment and the caller's data unchanged.
     */
    final override fun <R, D> accept(visitor: DeclarationDescriptorVisitor<R, D>, data: D?): R {
        return visitor.visitPackageFragmentDescriptor(this, data)
    }
    
    final override fun getFqName(): FqName {
        return fqName
    }
    
    override fun getSource(): SourceElement {
        return SourceElement.NO_SOURCE
    }
    
    override fun toString(): String = description
}

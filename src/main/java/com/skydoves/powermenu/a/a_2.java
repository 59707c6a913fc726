package com.skydoves.powermenu.a;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.PropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

/**
 * Describes a call whose JVM signature takes a KClass and returns a java.lang.Class.
 */
final class a_2 extends PropertyReference0 {
    a_2(KClass kotlinClass) {
        super (kotlinClass);
    }

    @Override
    public Object get() {
        return JvmClassMappingKt.getJavaClass((KClass) receiver);
    }

    @Override
    public KDeclarationContainer getOwner() {
        // The owner is reported in module "powermenu_release".
        return Reflection.getOrCreateKotlinPackage(JvmClassMappingKt.class, "powermenu_release");
    }

    @Override
    public String getSignature() {
        return "getJavaClass(Lkotlin/reflect/KClass;)Ljava/lang/Class;";
    }

    @Override
    public String getName() {
        return "java";
    }
}

package com.skydoves.powermenu.a;

import f.a.b.i;
import f.a.b.m;
import f.b.c_2;
import f.b.e_2;

/**
 * Describes a call whose JVM signature takes a KClass and returns a java.lang.Class.
 */
final class a_2 extends i {
    a_2(c_2 kotlinClass) {
        super (kotlinClass);
    }

    @Override
    public Object get() {
        return f.a.a_2.a((c_2) c);
    }

    @Override
    public e_2 g() {
        // The owner is reported in module "powermenu_release".
        return m.a(f.a.a_2.class, "powermenu_release");
    }

    @Override
    public String i() {
        return "getJavaClass(Lkotlin/reflect/KClass;)Ljava/lang/Class;";
    }

    @Override
    public String f() {
        return "java";
    }
}

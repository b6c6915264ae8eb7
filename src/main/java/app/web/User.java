/*
 * An immutable user with a name and an age, field-by-field equality and hashing, and a helper that
 * builds a renamed copy with the same age.
 */
package app.web;

import kotlin.jvm.internal.Intrinsics;

public final class User {
    public final String name;
    public final int age;

    public User(String name, int age) {
        this.name = name;
        this.age = age;
    }

    /**
     * Returns a new User and leaves the given one unchanged; a null name throws through
     * checkNotNullParameter.
     */
    public static User copyWithName(User user, String name) {
        int age = user.age;
        user.getClass();
        Intrinsics.checkNotNullParameter(name, "name");
        return new User(name, age);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof User)) {
            return false;
        }
        User user = (User) obj;
        return Intrinsics.areEqual(this.name, user.name) && this.age == user.age;
    }

    @Override
    public final int hashCode() {
        // The name hash times 31 plus the age, built from the same fields equals compares.
        return Integer.hashCode(this.age) + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "User(name=" + this.name + ", age=" + this.age + ")";
    }
}

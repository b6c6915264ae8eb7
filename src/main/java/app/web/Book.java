/*
 * An immutable book record whose equals and hashCode both use title, author, year and pages, so
 * books that are equal by those four fields also share a hash.
 */
package app.web;

import kotlin.jvm.internal.Intrinsics;

public final class Book {
    public final String title;
    public final String author;
    public final int year;
    public final int pages;

    /**
     * The two ints come first, unlike the field order, so callers pass year and pages before title
     * and author.
     */
    public Book(int year, int pages, String title, String author) {
        this.title = title;
        this.author = author;
        this.year = year;
        this.pages = pages;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Book)) {
            return false;
        }
        Book book = (Book) obj;
        return Intrinsics.areEqual(this.title, book.title) && Intrinsics.areEqual(this.author, book.author) && this.year == book.year && this.pages == book.pages;
    }

    @Override
    public final int hashCode() {
        // Folds title, author, year and pages with multiplier 31; e.g. title hash 1, author hash
        // 2, year 3 and pages 4 give ((1*31+2)*31+3)*31+4 = 31810.
        return Integer.hashCode(this.pages) + ((Integer.hashCode(this.year) + (this.title.hashCode() * 31 + this.author.hashCode()) * 31) * 31);
    }

    @Override
    public final String toString() {
        return "Book(title=" + this.title + ", author=" + this.author + ", year=" + this.year + ", pages=" + this.pages + ")";
    }
}

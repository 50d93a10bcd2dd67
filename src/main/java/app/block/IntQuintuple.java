/*
 * Immutable value object of five ints with value equality: two instances are equal only when all
 * five fields match, and hashCode combines the fields in order from first to fifth.
 */
package app.block;

import app.format.MessageBuilder;

import app.strings.StringTable;

import unnamed.StringHelper;

public final class IntQuintuple {

    public final int third;
    public final int first;
    public final int second;
    public final int fourth;
    public final int fifth;

    /**
     * Builds an instance with all five values set to zero.
     */
    public IntQuintuple() {
        this(0, 0, 0, 0, 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntQuintuple)) {
            return false;
        }
        IntQuintuple intQuintuple = (IntQuintuple) obj;
        if (this.first != intQuintuple.first) {
            return false;
        }
        if (this.second != intQuintuple.second) {
            return false;
        }
        if (this.third != intQuintuple.third) {
            return false;
        }
        if (this.fourth != intQuintuple.fourth) {
            return false;
        }
        return this.fifth == intQuintuple.fifth;
    }

    /**
     * Polynomial hash with base 31. For (1, 2, 3, 4, 5) it gives ((((1*31+2)*31+3)*31+4)*31+5) =
     * 986115; large values wrap on int overflow.
     */
    @Override
    public int hashCode() {
        return (((((((this.first * 31) + this.second) * 31) + this.third) * 31) + this.fourth) * 31) + this.fifth;
    }

    @Override
    public String toString() {
        // Writes a prefix from StringTable, then a label and value for each of the first four
        // fields, and ends with fifth and a closing parenthesis.
        StringBuilder sb = new StringBuilder();
        sb.append(StringTable.decodeString("QiwwekiFehki,qiwwekiwA"));
        StringHelper.appendIndexed(sb, this.first, "0 qiwwekiwLmklMrxmqexiA");
        StringHelper.appendIndexed(sb, this.second, "0 qiwwekiwRsvqepMrxmqexiA");
        StringHelper.appendIndexed(sb, this.third, "0 qiwwekiwRi{TemhYwivA");
        StringHelper.appendIndexed(sb, this.fourth, "0 qiwwekiwRsVitp}YwivA");
        return MessageBuilder.appendClosing(sb, this.fifth, ')');
    }

    /**
     * Fields are stored exactly as given; any int, including a negative one, is accepted.
     */
    public IntQuintuple(int first, int second, int third, int fourth, int fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}

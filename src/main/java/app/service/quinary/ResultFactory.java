/*
 * Package-private contract yielding a SuspendSource; other packages reach it through
 * CurrencyResultSource.
 */
package app.service.quinary;

interface ResultFactory {

    SuspendSource createSource2();
}

/*
 * Declares an empty class with no fields or methods.
 */
package com.cyrobex.assemblylinerejectionreworkregister.MainAdapters;

public class MyAccountingPeriod {
}

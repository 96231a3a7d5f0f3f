/*
 * A plain holder for one operator's name and logo file name, filled from the m_banking array.
 */
package com.alderen.topup.model;

/** One mobile-banking operator of the dashboard answer. */
public class MBankingModel {
    public String name;
    public String logo;
}

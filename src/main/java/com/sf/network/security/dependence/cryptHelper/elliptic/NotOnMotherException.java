/*
 * Checked exception that carries the ECPoint it was built with, returned by getSource;
 * getErrorString always returns a fixed text.
 */
package com.sf.network.security.dependence.cryptHelper.elliptic;

public class NotOnMotherException extends Exception
{
  public ECPoint sender;

  public NotOnMotherException(ECPoint sendingCurve)
  {
    sender=sendingCurve;
  }

  public ECPoint getSource()
  {
    return sender;
  }

  public String getErrorString()
  {
    return "NotOnMother";
  }

}

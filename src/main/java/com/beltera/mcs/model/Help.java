/*
 * Holds an operation id string that the constructor fills from StringDecryptor and setOpId can
 * replace, plus a lazily created shared instance.
 */
package com.beltera.mcs.model;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

public class Help
{
  private static Help help;
  private String opid;

  public Help()
  {
    int key = StringDecryptor.key();
    this.opid = StringDecryptor.decrypt( 15, key * 2 % key == 0 ?  "" : StringDecoder.decode( "", 81 ) );
  }

  /**
   * Builds the instance on the first call and returns that one afterwards.
   */
  public static Help getSharedInstance()
  {
    if ( help == null ) {
      help = new Help();
    }
    return help;
  }

  public String getOpId()
  {
    return this.opid;
  }

  public void setOpId( String opid )
  {
    this.opid = opid;
  }
}

/*
 * Declares one method that receives a service endpoint together with a byte array.
 */
package app.model2;

import app.net3.ServiceEndpoint;

public interface DataHandler {
  void handle(ServiceEndpoint endpoint, byte[] data);
}

/*
 * Wraps one HttpURLConnection for one HttpTask. startRequest opens and configures the connection
 * from the task's request. Callers then send a body with writeData and endWriteData, read status
 * and headers with queryResponse, and pull the body with readData and endReadData, and disconnect
 * closes all of it. Failures are recorded on the task and returned as false or 0 instead of being
 * thrown. Both streams are created on first use under this object's lock, which disconnect also
 * takes, so a disconnect sees whichever streams exist so far.
 */
package com.pelvotia.lib;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

public class JavaHttp 
{
    protected HttpTask m_task;
	protected HttpURLConnection m_httpConnection;
	protected OutputStream m_writer;
	protected InputStream m_reader;
	/**
	 * Set by the first disconnect call, so later calls skip closing the streams and the
	 * connection.
	 */
	protected boolean m_isDisconnect;
	/**
	 * Zero leaves chunked streaming off. Only startRequest reads this value.
	 */
	protected int m_chunkedSize;
	public JavaHttp(HttpTask task)
	{
		this.m_task = task;
		m_isDisconnect = false;
		m_chunkedSize = 0;
	}
	/**
	 * Takes effect only when called before startRequest, because the value is applied only while
	 * the connection is being configured.
	 */
	public void setChunkedSize(int size)
	{
		m_chunkedSize = size;

	}
	/**
	 * openConnection does not contact the server, so true here only means the URL parsed and the
	 * connection was configured. The request is sent later, by getOutputStream or getResponseCode.
	 */
	public boolean startRequest()
	{
		HttpRequest request = m_task.getRequest();
		if (null == request)
		{
			m_task.recordHttpError(-1, "Request is null");
			return false;
		}
		try
		{
			String url = request.getFinalURL();
			URL obj = new URL(url);
			URLConnection connection = obj.openConnection();
			if(obj.getProtocol().toLowerCase().equals("https"))
			{
				HttpsURLConnection https = (HttpsURLConnection)connection;
				https.setSSLSocketFactory(HttpsURLConnection.getDefaultSSLSocketFactory()); 
			}
			synchronized(this)
			{
				// The cast expects an http or https URL.
				m_httpConnection = (HttpURLConnection)connection;
				if(0 != m_chunkedSize)
				{
					m_httpConnection.setChunkedStreamingMode(m_chunkedSize);
				}
			}
			m_httpConnection.setRequestMethod(request.getHttpMethod());
			// The request timeout is in seconds, so 10 becomes 10000 ms. This covers connecting
			// only and sets no read timeout.
			m_httpConnection.setConnectTimeout(request.getTimeout()*1000);
			// Only POST enables output. For other methods, getOutputStream in writeData throws,
			// and that error is recorded as an IOException.
			if (request.getHttpMethod().equals("POST"))
			{
				m_httpConnection.setDoOutput(true);
			}
			m_httpConnection.setDoInput(true);
			// Headers must be set here, before any stream is opened, because HttpURLConnection
			// rejects request properties once connected.
			setRequestHeader(request);
			return true;
		} 
		catch (MalformedURLException e)
        {
			m_task.recordHttpError(e);
		}
		catch (IOException e) 
		{
			m_task.recordHttpError(e);
		}
		return false;
	}	
	/**
	 * Copies every header pair onto the connection, and a null map adds none. setRequestProperty
	 * replaces any value already set for the same key.
	 */
	protected void setRequestHeader(HttpRequest request)
	{
		HashMap<String,String> headers = request.allHeaders();
		if (null == headers)
		{
			return;
		}
		Set<String> set = headers.keySet();
		for (String key : set) 
		{
			String value = headers.get(key);
			m_httpConnection.setRequestProperty(key, value);
		}
	}
	/**
	 * getResponseCode sends the request if writeData has not already done so. startRequest must
	 * have succeeded first.
	 */
	public boolean queryResponse()
	{
		try
		{
			int status = m_httpConnection.getResponseCode();
			HttpResponse response = new HttpResponse(); 
			response.setStatusCode(status);
			response.setDescription(m_httpConnection.getResponseMessage());
			// Index 0 is the status line, whose key is null, so the scan starts at 1. It stops at
			// the first null key. getHeaderField(key) returns the last value for a repeated name,
			// so two Set-Cookie lines are both stored with that last value.
			int idx = 1;
			while (true)
			{
				String key = m_httpConnection.getHeaderFieldKey(idx);
				if (null == key)
				{
					break;
				}
				response.addHttpHader(key, m_httpConnection.getHeaderField(key));
				idx++;
			}
			m_task.setResponse(response);
			return true;
		}
		catch (UnknownHostException e)
		{
			m_task.recordHttpError(e);
		} 
		catch (IOException e) 
		{
			m_task.recordHttpError(e);
		}
		return false;
	}
	public boolean writeData(byte[] v_data)
	{
		return writeData(v_data,v_data.length);
	}
	/**
	 * Each call writes and flushes. On an IOException the error is recorded and the connection is
	 * torn down, so later writes and reads cannot reuse it.
	 */
	public boolean writeData(byte[] v_data,int length)
	{
		boolean isSucceeded = true;
		try 
		{
			synchronized(this)
			{
				if (  m_writer == null )
				{
					m_writer = m_httpConnection.getOutputStream();
				}
			}
			m_writer.write(v_data, 0, length);
			m_writer.flush();
		}
		catch (IOException e) 
		{
			m_task.recordHttpError(e);
			disconnect();
			isSucceeded = false;
		}
		return isSucceeded;
	}
	/**
	 * Close errors are ignored. The stream reference is kept, so disconnect closes it a second
	 * time.
	 */
	public void endWriteData()
	{
		synchronized(this)
		{
			if(null != m_writer )
			{
				try 
				{
					m_writer.close();
				} 
				catch (IOException e)
				{

				}
			}
		}
	}
	public void endReadData()
	{
		synchronized(this)
		{
			if(null != m_reader )
			{
				try 
				{
					m_reader.close();
				} 
				catch (IOException e)
				{

				}
			}
		}
	}
	/**
	 * Returns bytes read, -1 at end of stream, or 0 after an IOException, which is recorded on the
	 * task and disconnects.
	 */
	public int readData(byte[] v_data)
	{
		int readLength = 0;
		try 
		{
			synchronized(this)
			{
				if ( m_reader == null )
				{
					m_reader = m_httpConnection.getInputStream();
				}
			}
			readLength = m_reader.read(v_data);
		}
		catch(IOException e)
		{
			m_task.recordHttpError(e);
			disconnect();
		}
		return readLength;
	}
	/**
	 * maxLength must not exceed v_data.length. The return values follow the single-argument form:
	 * bytes read, -1 at end of stream, or 0 after an error.
	 */
	public int readData(byte[] v_data,int maxLength)
	{
		int readLength = 0;
		try 
		{
			synchronized(this)
			{
				if ( m_reader == null )
				{
					m_reader = m_httpConnection.getInputStream();
				}
			}
			readLength = m_reader.read(v_data, 0, maxLength);
		}
		catch(IOException e)
		{
			m_task.recordHttpError(e);
			disconnect();
		}
		return readLength;
	}
	/**
	 * The flag is set even when no connection exists yet, so a call made before startRequest stops
	 * a later call from closing that connection.
	 */
	public void disconnect()
	{
		synchronized(this)
		{
			if ( m_httpConnection != null && !m_isDisconnect )
			{
				try 
				{
					if ( m_reader != null )
					{
						m_reader.close();
					}
					if ( m_writer != null )
					{
						m_writer.close();
					}
				} 
				catch (IOException e)
				{

				}
				m_httpConnection.disconnect();
			}
			m_isDisconnect = true;
		}
	}
	private static boolean isIp(URL url)
	{
		boolean isIPv4 = false;
		String host = url.getHost();
		String regex = "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}";
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(host);
		if (matcher.matches())
		{
			isIPv4 = true;
		}
		else
		{
			isIPv4 = false;
		}
		return isIPv4;
	}
}

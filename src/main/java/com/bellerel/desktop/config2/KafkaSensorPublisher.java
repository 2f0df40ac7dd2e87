/*
 * Static, process-wide Kafka producer that publishes string sensor payloads to two topics. Broker,
 * topics, record key and credentials come from AppSettings and fall back to built-in defaults. The
 * first send creates the shared producer through getKafkaSensorProducer, which calls startProducer
 * on its first call. startProducer also schedules a timer that probes the producer every five
 * seconds and rebuilds it when the probe throws. The send methods, startProducer and the timer
 * body all lock on the class, so the shared producer field is only replaced under that lock.
 */
package com.bellerel.desktop.config2;

import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.kafka.clients.CommonClientConfigs;
import org.apache.kafka.clients.consumer.ConsumerConfig;
import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.Producer;
import org.apache.kafka.clients.producer.ProducerConfig;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.config.SaslConfigs;
import org.apache.kafka.common.serialization.StringDeserializer;
import org.apache.kafka.common.serialization.StringSerializer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KafkaSensorPublisher {

    private static final Logger logger = LoggerFactory.getLogger(KafkaSensorPublisher.class);

    /**
     * Fallback values, used only when AppSettings has no matching key.
     */
    private final static String bootstrapServers = "203.0.113.10:9093";
    private final static String groupId = "sampleco-dev";
    private final static String clientId = "my-client-id";
    private final static String sensorDataTopic = "SENSOR_DATA_TRY";
    private final static String sensorDataAiTopic = "SENSOR_DATA_SINGLE_OBJECT";

    /**
     * Shared by both send methods and the health-check timer; null means there is no producer and
     * the next send builds one.
     */
    private static Producer<String, String> sensorProducer = null;
    /**
     * Set by startProducer and never cleared, so getKafkaSensorProducer routes through
     * startProducer, and so schedules a timer, only on its first call.
     */
    private static boolean producerInitStarted = false;


    /**
     * Client id comes from the workstation id. The retry and reconnect backoff key names under
     * ProducerConfig are the same strings consumers read, so both backoffs are 10 seconds here
     * too.
     */
    public static Properties getConsumerProperties() {
        Properties props = new Properties();

        props.put(CommonClientConfigs.BOOTSTRAP_SERVERS_CONFIG, AppSettings.getInstance().getProperty("kafka.bootstrap.servers", bootstrapServers));
        props.put(ConsumerConfig.GROUP_ID_CONFIG, AppSettings.getInstance().getProperty("kafka.groupId", groupId));
        props.put(ConsumerConfig.CLIENT_ID_CONFIG, AppSettings.getInstance().getProperty("settings.workstationId", clientId));

        props.put(ConsumerConfig.KEY_DESERIALIZER_CLASS_CONFIG, StringDeserializer.class.getName());
        props.put(ConsumerConfig.VALUE_DESERIALIZER_CLASS_CONFIG, StringDeserializer.class.getName());

        props.setProperty(ProducerConfig.RETRY_BACKOFF_MS_CONFIG, "10000");
        props.setProperty(ProducerConfig.RECONNECT_BACKOFF_MS_CONFIG, "10000");

        return props;
    }


    /**
     * Keys and values are sent as plain strings. Retries and reconnects wait 10 000 ms. The
     * security protocol and SASL mechanism default to SASL_PLAINTEXT and PLAIN when not
     * configured.
     */
    public static Properties getProducerProperties() {
        Properties props = new Properties();

        props.put(CommonClientConfigs.BOOTSTRAP_SERVERS_CONFIG, AppSettings.getInstance().getProperty("kafka.bootstrap.servers", bootstrapServers));
        props.put(CommonClientConfigs.CLIENT_ID_CONFIG, AppSettings.getInstance().getProperty("kafka.bootstrap.servers", clientId));

        props.put(ProducerConfig.KEY_SERIALIZER_CLASS_CONFIG, StringSerializer.class.getName());
        props.put(ProducerConfig.VALUE_SERIALIZER_CLASS_CONFIG, StringSerializer.class.getName());

        props.setProperty(ProducerConfig.RETRY_BACKOFF_MS_CONFIG, "10000");
        props.setProperty(ProducerConfig.RECONNECT_BACKOFF_MS_CONFIG, "10000");


        props.put(CommonClientConfigs.SECURITY_PROTOCOL_CONFIG, AppSettings.getInstance().getProperty("kafka.security.protocol", "SASL_PLAINTEXT"));
        props.put(SaslConfigs.SASL_MECHANISM, AppSettings.getInstance().getProperty("kafka.sasl.mechanism", "PLAIN"));
        String jaasTemplate = "org.apache.kafka.common.security.scram.ScramLoginModule required username=\"%s\" password=\"%s\";";
        String jaasCfg = String.format(jaasTemplate, AppSettings.getInstance().getProperty("kafka.sasl.username", "KAFKA_USERNAME"), AppSettings.getInstance().getProperty("kafka.sasl.password", "KAFKA_PASSWORD"));
        props.put(SaslConfigs.SASL_JAAS_CONFIG, jaasCfg);

        return props;
    }

    /**
     * Returns nothing; its effect is that the static field is populated. The first call goes
     * through startProducer and its timer. Any later call after the field was dropped builds a
     * plain producer with no extra timer.
     */
    public static synchronized void getKafkaSensorProducer() {


        if (sensorProducer == null && !producerInitStarted)
            startProducer();

        if (sensorProducer == null)
            sensorProducer = new KafkaProducer<String, String>(getProducerProperties());
    }

    /**
     * The record key is the customer name, so every record from one customer shares a key and,
     * under Kafka's default key hashing, one partition. send is asynchronous, so only exceptions
     * thrown during the call itself reach the catch.
     */
    public static synchronized void sendToKafkaSensor(String value) {

        //Creating Producer record
        try {
            logger.debug("sendToKafkaSensor starting  {}", value);
            ProducerRecord<String, String> record = new ProducerRecord<String, String>(AppSettings.getInstance().getProperty("kafka.sensorTopic", sensorDataTopic), AppSettings.getInstance().getProperty("customerName", "sampleco"), value);

            if (sensorProducer == null)
                getKafkaSensorProducer();
            //Sending the data to broker with the help of Producer

            sensorProducer.send(record);

        } catch (Exception e) {
            e.printStackTrace();
            // On failure the producer is probed; if the probe throws too, the producer is closed
            // and nulled so the next send builds a new one. The failed record itself is not
            // resent.
            if (!isConnectionAlive(sensorProducer)) {
                // Drop the producer so the next send creates a new one
                logger.warn("Kafka producer connection lost. Reconnecting...");
                if (sensorProducer != null)
                    sensorProducer.close();
                sensorProducer = null;

            }
        }
    }

    /**
     * yapay zeka icin kullanilan istasyonlarin bilgileri gonderilir
     */

    public static synchronized void sendToKafkaSensorAi(String value) {

        //Creating Producer record
        try {
            logger.debug("sendToKafkaSensorAIDataDto starting  {}", value);

            ProducerRecord<String, String> record = new ProducerRecord<String, String>(AppSettings.getInstance().getProperty("kafka.sensorTopic.ai", sensorDataAiTopic), AppSettings.getInstance().getProperty("customerName", "sampleco"), value);


            if (sensorProducer == null)
                getKafkaSensorProducer();
            //Sending the data to broker with the help of Producer
            sensorProducer.send(record);

        } catch (Exception e) {
            e.printStackTrace();

            if (!isConnectionAlive(sensorProducer)) {
                // Drop the producer so the next send creates a new one
                logger.warn("Kafka producer connection lost. Reconnecting...");
                if (sensorProducer != null)
                    sensorProducer.close();
                sensorProducer = null;

            }
        }
    }

    /**
     * Sends an empty-value record to a fixed topic and returns false only if that call throws. A
     * null producer also yields false, because the NullPointerException is caught here. Each probe
     * publishes a real record.
     */
    private static boolean isConnectionAlive(Producer<String, String> producer) {
        try {
            producer.send(new ProducerRecord<>("__dummy_topic", "")); // Dummy message
            return true;
        } catch (Exception e) {
            logger.warn("Kafka producer connection lost. Reconnecting...");
            return false;
        }
    }

    /**
     * Marks initialization as started before construction, so even if the constructor throws,
     * getKafkaSensorProducer will not call here again and instead constructs directly. The timer
     * first runs after 1 s, then every 5 s.
     */
    public static synchronized Producer<String, String> startProducer() {

        producerInitStarted = true;

        if (sensorProducer == null) {
            sensorProducer = new KafkaProducer<String, String>(getProducerProperties());

            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {

                    // The timer body takes the same class lock as the send methods, so a probe and
                    // rebuild cannot interleave with a send.
                    synchronized (KafkaSensorPublisher.class) {
                    try {
                        // If a send already dropped the producer, the probe returns false and
                        // close() throws on null. That lands in the catch and leaves the field
                        // null for the next send to rebuild.
                        if (!isConnectionAlive(sensorProducer)) {
                            // Reestablish connection
                            logger.warn("Kafka producer connection lost. Reconnecting...");
                            sensorProducer.close();
                            sensorProducer = null;
                            // Since producerInitStarted is already true, this builds a plain
                            // producer without scheduling another timer.
                            getKafkaSensorProducer();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    }
                }
            }, 1000, 5000);
            return sensorProducer;
        } else
            return sensorProducer;
    }

}
